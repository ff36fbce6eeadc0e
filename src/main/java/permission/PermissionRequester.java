package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permission request as a stream (the RxPermissions shape), for an activity or a
 * fragment: request(...) emits true when every permission is granted (at once if they already
 * are), false when any is denied. The others are asked through a headless fragment that
 * receives the system's answer.
 */
public final class PermissionRequester {
    static final String TAG = "PermissionRequester";
    private final Context context;
    private final FragmentManager fragmentManager;

    public PermissionRequester(FragmentActivity activity) {
        this(activity, activity.getSupportFragmentManager());
    }

    public PermissionRequester(Fragment fragment) {
        this(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    private PermissionRequester(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                return Observable.just(true);
            }
            RequestFragment requestFragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
            if (requestFragment == null) {
                requestFragment = new RequestFragment();
                fragmentManager.beginTransaction().add(requestFragment, TAG).commitNow();
            }
            return requestFragment.request(permissions);
        });
    }

    /** Headless fragment that makes the system request and hands on its answer. */
    public static final class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> result;

        Observable<Boolean> request(String[] permissions) {
            result = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            boolean granted = grantResults.length == permissions.length && grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = result;
            result = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
