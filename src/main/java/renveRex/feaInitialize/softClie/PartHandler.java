/*
 * Routes handler messages to a weakly held destroyRaiPart, using msg.what to choose the operation
 * and arg1 as the target identifier. Some codes read arg2 as a value or as a flag where 1 means
 * true, and codes 3 and 12 read a Rect from obj. Unlisted codes are skipped, and every message is
 * then also passed to the base Handler.
 */
package renveRex.feaInitialize.softClie;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PartHandler extends Handler {
    /**
     * Held weakly so that queued messages do not keep the part reachable.
     */
    WeakReference<destroyRaiPart> partRef;

    PartHandler(destroyRaiPart part) {
        this.partRef = new WeakReference<>(part);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.partRef.get().create(msg.arg1);
                break;
            case 1:
                this.partRef.get().destroy(msg.arg1);
                break;
            case 2:
                this.partRef.get().load(msg.arg1, msg.arg2, (String) msg.obj);
                break;
            case 3:
                destroyRaiPart part = this.partRef.get();
                Rect r = (Rect) msg.obj;
                // The Rect's left, top, right and bottom are passed on as four separate
                // coordinates.
                part.setBounds(msg.arg1, r.left, r.top, r.right, r.bottom);
                break;
            case 4:
                this.partRef.get().show(msg.arg1);
                break;
            case 5:
                this.partRef.get().hide(msg.arg1);
                break;
            case 6:
                this.partRef.get().pause(msg.arg1);
                break;
            case 7:
                this.partRef.get().resume(msg.arg1);
                break;
            case 8:
                this.partRef.get().setOption(msg.arg1, msg.arg2);
                break;
            case 9:
                // An arg2 of exactly 1 means true; any other value means false.
                if (msg.arg2 == 1) this.partRef.get().setActive(msg.arg1, true);
                else this.partRef.get().setActive(msg.arg1, false);
                break;
            case 10:
                this.partRef.get().reload(msg.arg1);
                break;
            case 11:
                if (msg.arg2 == 1) this.partRef.get().setEnabled(msg.arg1, true);
                else this.partRef.get().setEnabled(msg.arg1, false);
                break;
            case 12:
                destroyRaiPart part2 = this.partRef.get();
                Rect r2 = (Rect) msg.obj;
                // Only the Rect's right and bottom reach setSize. For example, arg2 1 with
                // Rect(0,0,640,480) calls setSize(arg1, true, 640, 480).
                if (msg.arg2 == 1) part2.setSize(msg.arg1, true, r2.right, r2.bottom);
                else part2.setSize(msg.arg1, false, r2.right, r2.bottom);
                break;
            // Code 1000 ignores all arguments and calls clearAll on the part.
            case 1000:
                this.partRef.get().clearAll();
                break;
        }

        super.handleMessage(msg);
    }
}
