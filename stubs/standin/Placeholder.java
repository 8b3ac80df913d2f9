package standin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/: answers later on the main thread and
 * shows solid placeholders in place of ads.
 */
public final class Placeholder {
    private Placeholder() {}

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Runs success later when the id is non-empty, else failure.
     */
    public static void answer(String id, Runnable success, Runnable failure) {
        later(id != null && !id.isEmpty() ? success : failure);
    }

    /**
     * Makes the view a solid banner 50 dp high whose tap runs onTap.
     */
    public static View banner(View view, int color, View.OnClickListener onTap) {
        view.setBackgroundColor(color);
        view.setMinimumHeight((int) (50 * view.getResources().getDisplayMetrics().density));
        view.setOnClickListener(onTap);
        return view;
    }

    /**
     * Puts up a full-screen dialog with one solid view: a tap on it runs onTap, closing it onClose.
     */
    public static void interstitial(Context context, int color, View.OnClickListener onTap,
            DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(banner(new View(context), color, onTap));
        dialog.setOnDismissListener(onClose);
        dialog.show();
    }
}
