package app.reader;

import java.util.Timer;
import java.util.TimerTask;

import readerview.ReaderView2;

public final class ScrollTimer {
    public boolean running;
    public Timer timer;
    public ReaderView2 host;

    public final class TimeoutTask extends TimerTask {
        @Override
        public final void run() {
            ScrollTimer scrollTimer = ScrollTimer.this;
            try {
                scrollTimer.timer.schedule(scrollTimer.new TimeoutTask(), 1000);
                ReaderView2 readerView2 = scrollTimer.host;
                ScrollTimer scrollTimer2 = readerView2.scrollTimer;
                if(scrollTimer2.running) {
                    scrollTimer2.timer.cancel();
                    scrollTimer2.timer.purge();
                    scrollTimer2.running = false;
                }
                readerView2.control.actionEvent(536870922, null);
            } catch(Exception e) {}
        }
    }
}
