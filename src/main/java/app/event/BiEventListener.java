package app.event;

import eventdata.PairFirst;
import eventdata.PairSecond;

public interface BiEventListener {
    void onPair(PairFirst first, PairSecond second);
}
