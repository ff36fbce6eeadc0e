/*
 * Drives one activity launch inside Robolectric. The intent comes from the activity property, or
 * from the package's launch intent when that property is empty. Every content provider the package
 * declares is created, then the activity is taken through setup() and one second of main-looper
 * time. Its decor view is then printed recursively through print and idName and rendered into a
 * 1080×1920 bitmap.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way the launcher does: the manifest's launcher activity (or the registered
 * activity named by -Dactivity=...), prints its view tree with texts and writes a PNG screenshot
 * to target/screenshots/. Run: mvn -q test -Dtest=StartApp [-Dactivity=fully.qualified.Name]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // getLaunchIntentForPackage returns null when no activity is marked as the launcher, which
        // the check below turns into a clear error.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        if (intent == null) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        // Android creates the manifest's content providers when the app starts (before any
        // activity); Robolectric only when one is first used, so acquire each here.
        android.content.pm.PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (android.content.pm.ProviderInfo provider : info.providers) {
                // Acquiring a client makes Robolectric create the provider; the client is closed
                // at once because only that creation is wanted.
                context.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        }
        // forName throws for an unknown name, and asSubclass throws ClassCastException if the
        // class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Advances the paused main looper by one second, running tasks posted with delays up to
        // then.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + cls.getName());
        print(root, "");
        // EXACTLY specs force the root to 1080×1920 whatever it asks for. Layout must follow
        // before draw, or views have zero size and nothing renders.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Native graphics mode, set on the class, is what makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run.
        File out = new File("target/screenshots/" + cls.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // The top byte of a resource id is its package id. For example, 0x7f0a0012 >>> 24 is 0x7f,
        // so it gets a name, while a generated id such as 5 gives 0 and is left out.
        String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? " #" + idName(view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws when the id has no entry. The hex fallback then prints, for
     * example, "7f0a0012".
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }
}
