package permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions on behalf of a fragment. request() emits true when every
 * permission is granted (at once if they already are), false when any is denied.
 */
public final class PermissionRequester {
    private static final String TAG = "PermissionRequester";
    private final Fragment fragment;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                return Observable.just(true);
            }
            FragmentManager fm = fragment.getChildFragmentManager();
            RequestFragment requestFragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (requestFragment == null) {
                requestFragment = new RequestFragment();
                fm.beginTransaction().add(requestFragment, TAG).commitNow();
            }
            return requestFragment.request(permissions);
        });
    }

    /** Headless fragment that makes the system request and receives its answer. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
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
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PublishSubject<Boolean> subject = result;
            result = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
