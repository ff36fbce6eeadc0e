package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tranquility.apparatus.R;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import app.clean.PrefsHelper;
import c8.NetInfoProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The Wi-Fi measurement that precedes WifiSecurityResultFragment: times a reachability check of
 * the gateway, stores it as the last Wi-Fi delay (0 when the gateway did not answer) with the
 * devices found, then shows the result page in its place.
 */
public final class WiFiSecurityMeasureFragment extends Fragment {
    private long delay;
    private Disposable measuring;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wifi_measure, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        String gateway = new NetInfoProvider().getGatewayIp(requireContext());
        measuring = Observable.fromCallable(() -> ping(gateway))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ms -> {
                    delay = ms;
                    onScanResult(this, new ArrayList<>());
                }, Throwable::printStackTrace);
    }

    /** Milliseconds the gateway took to answer, 0 when there is none or it did not answer. */
    static long ping(String gateway) {
        if ("0.0.0.0".equals(gateway)) {
            return 0L;
        }
        try {
            long start = SystemClock.elapsedRealtime();
            return InetAddress.getByName(gateway).isReachable(1000) ? Math.max(1L, SystemClock.elapsedRealtime() - start) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The measurement's end: the delay and devices are stored, then the result page shows. */
    public static void onScanResult(WiFiSecurityMeasureFragment fragment, List<?> devices) {
        PrefsHelper.WifiSpeedDelay record = new PrefsHelper.WifiSpeedDelay();
        record.delay = fragment.delay;
        for (Object device : devices) {
            record.devices.add(String.valueOf(device));
        }
        PrefsHelper.saveLastWifiSpeedDelay(record);
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, new WifiSecurityResultFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        measuring.dispose();
        super.onDestroyView();
    }
}
