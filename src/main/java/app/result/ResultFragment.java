package app.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Headless platform fragment used by FragmentUtils.startForResult: once added it starts the
 * intent for a result and hands the returned data (null when none) to the action.
 */
public final class ResultFragment extends Fragment {
    private int requestCode;
    private Intent input;
    private Function1<? super Intent, Unit> onResult;

    public void request(int requestCode, Intent input, Function1<? super Intent, Unit> onResult) {
        this.requestCode = requestCode;
        this.input = input;
        this.onResult = onResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (input != null) {
            startActivityForResult(input, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && onResult != null) {
            onResult.invoke(data);
        }
    }
}
