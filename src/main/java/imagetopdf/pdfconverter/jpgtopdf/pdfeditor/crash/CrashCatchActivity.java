package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import app.analytics.AnalyticsEvents;
import app.crash.BackKeyDialogListener;
import app.crash.CrashHost;
import app.crash.FeedbackListener;
import app.crash.RateAppListener;
import app.image.io.StringDecoder;

import app.base.ThemedActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class CrashCatchActivity extends ThemedActivity {

    public final static int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        // 0: the base sets no content view; onCreate sets its own after the theme
        return 0;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onCreate( final Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );

        setTheme( R.style.AppTheme );

        setContentView( R.layout.activity_crash_catch );

        final CrashHost ch = new CrashHost();
        ch.activity = this;

        final String displayMessage = getString( R.string.crashcatchactivity_info_message );

        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder( this );

            final AlertDialog alertDialog = builder.create();

            builder.setTitle( getString( R.string.error_generic_title ) );

            builder.setMessage( displayMessage );

            builder.setCancelable( false );

            builder.setPositiveButton( getString( R.string.generic_rate_app ),
                    new RateAppListener( ch ) );

            builder.setNegativeButton( getString( R.string.generic_feedback ),
                    new FeedbackListener( ch ) );

            builder.setOnKeyListener( new BackKeyDialogListener( ch, alertDialog ) );

            builder.show();

            AnalyticsEvents.logEvent( this,
                    StringDecoder.decode( "", "" ),
                    StringDecoder.decode( "", "" ) );

        } catch ( Exception ee ) {

            // The dialog could not be shown, so show the message as a toast instead
            Toast toast = Toast.makeText(this, displayMessage, Toast.LENGTH_LONG);
            toast.show();

        } catch ( Error ee ) {
            ee.printStackTrace();
        }
    }
}
