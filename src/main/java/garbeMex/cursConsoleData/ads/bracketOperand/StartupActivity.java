package garbeMex.cursConsoleData.ads.bracketOperand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

public class StartupActivity extends Activity {
    private final static String logTag = StringDecoder.decode(new byte[0x0], (byte)0x64, new byte[0x0]);
    private int launchCount = 0x0;

    Intent launchIntent = null;

    private void reportLaunch() {
        AdLogger.logWarning(logTag, StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]));
        try {
            CoreApplication application = (CoreApplication)getApplication();
            application.attachActivity(this);

            AdLogger.logWarning(logTag, StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0x64));
            SessionManager.getInstance().trackEvent(getApplicationContext(), 
                StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0x64), 
                StringDecoder.decode(new byte[0x0], (byte)0x64, new byte[0x0]));
        } catch (Exception e) {
            AdLogger.logError(logTag, e.getMessage());
            SessionManager.getInstance().trackEvent(getApplicationContext(), 
                StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0x64), 
                StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]) + e.getMessage());
        }
    }

    public String getStringResource(String name) {
        int identifier = this.getResources().getIdentifier(name, StringDecoder.decode(new byte[0x0], (byte)0x64, new byte[0x0]), this.getPackageName());
        if(identifier > 0) {
            return this.getString(identifier);
        }
        return "";
    }

    public void relaunchApp() {
        SessionManager.getInstance().trackEvent(getApplicationContext(), 
            StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0x64), this.launchCount + "");

        AdLogger.init(getApplicationContext(), pareOp.fonPackageRank(
            StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]), this));
        try {
            this.launchIntent = new Intent();
            this.launchIntent.setAction(this.getPackageName());
            this.launchIntent.addCategory(StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]));
            // NEW_TASK | CLEAR_TOP | REORDER_TO_FRONT
            this.launchIntent.addFlags(335675392);

            SessionManager.getInstance().trackEvent(getApplicationContext(), 
                StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]), 
                StringDecoder.decode(new byte[0x0], (byte)0x64, new byte[0x0]));

            this.startActivity(this.launchIntent);
            this.overridePendingTransition(0x0, 0x0);

            SessionManager.getInstance().trackEvent(getApplicationContext(), 
                StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]), 
                StringDecoder.decode(new byte[0x0], (byte)0x64, new byte[0x0]));

            this.finish();
        } catch(Exception e) {
            AdLogger.logError(logTag, e.getMessage());
            SessionManager.getInstance().trackEvent(getApplicationContext(), 
                StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]), 
                StringDecoder.decodeKeyFirst((byte)0x64, new byte[0x0], new byte[0x0]) + e.getMessage());
        } finally {
            this.finish();
        }

    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    protected void onCreate(Bundle bundle) {
        this.hideSystemUi();
        super.onCreate(bundle);
        if(!this.isTaskRoot()) {
            Intent intent = this.getIntent();
            String action = intent.getAction();
            if(intent.hasCategory(StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0x64)) && action != null && action.equals(StringDecoder.decode(new byte[0x0], (byte)0x64, new byte[0x0]))) {
                this.finish();
                return;
            }
        }

        CoreApplication application = (CoreApplication)this.getApplication();
        if(application.isReady()) {
            AdLogger.logWarning(logTag, StringDecoder.decode(new byte[0x0], (byte)0x64, new byte[0x0]));
            application.initializeApp();
        }

        SessionManager.getInstance().initialize(getApplicationContext());

        this.relaunchApp();
        this.reportLaunch();
    }

    protected void hideSystemUi() {
        // immersive sticky fullscreen, navigation hidden
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(0x1706);
    }

}
