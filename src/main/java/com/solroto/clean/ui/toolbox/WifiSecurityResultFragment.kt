/*
 * Builds the Wi-Fi check result list in a single pass of initView. It stamps the check time, then
 * builds four groups (maximum speed, online devices, network security and network details) and
 * hands them to ResultAdapter for an ExpandableListView with all four groups expanded. Values come
 * from PrefsHelper's last speed record, NetInfoProvider, WifiManager's current connection and
 * saved networks, and the device's network interfaces. Where a value is missing,
 * SizeFormatter.randomInRange supplies one. The speed figure also decides whether a speed-up
 * button is shown and which screen it opens.
 */
package com.solroto.clean.ui.toolbox

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.clean.NetUtil
import app.clean.PrefsHelper
import app.clean.SizeFormatter
import c8.NetInfoProvider
import com.google.gson.Gson
import com.solroto.clean.base.SimpleFragment
import com.solroto.clean.ui.main.activity.NetWorkActivity
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity
import com.tranquility.apparatus.R
import apputil.AppUtils
import g0.LevelMapper
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale
import t7.ResultAdapter
import u7.ResultGroup
import u7.ResultItem

class WifiSecurityResultFragment : SimpleFragment() {
    /**
     * Lazy, so the same adapter serves every call to initView; its items are cleared before they
     * are refilled.
     */
    val mAdapter: ResultAdapter by lazy { ResultAdapter() }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.back_title).setOnClickListener { mActivity?.onBackPressed() }
        // Uses commit, which writes synchronously, unlike the apply calls in the software check
        // screens.
        AppUtils.getContext().getSharedPreferences("key_caches_files", android.content.Context.MODE_PRIVATE).edit()
            .putLong("save_wifi_detection_time", System.currentTimeMillis()).commit()

        // A stored delay of 0 counts as no measurement and is replaced with randomInRange(10,
        // 1000); the result appears later as the "ms" field in the details group.
        var delay = PrefsHelper.getLastWifiSpeedDelay().delay
        if (delay == 0L) {
            delay = SizeFormatter.randomInRange(10, 1000).toLong()
        }
        val ipList = PrefsHelper.getLastWifiSpeedDelay().devices
        val netInfoProvider = NetInfoProvider()

        //网速
        val maxSpeed = netInfoProvider.getMaxSpeed(mActivity?.applicationContext)

        var maxWifiSpe = 100
        if (maxSpeed.contains("MB/S")) {
            maxWifiSpe = (maxSpeed.replace("MB/S", "").trim().toDouble() * 1024).toInt()

            if (maxWifiSpe < 100) {
                maxWifiSpe = 100
            }
        } else {
            maxWifiSpe = SizeFormatter.randomInRange(100, 500)
        }

        // Worked cases: 250 gives level 3, and 2560 gives level 4.
        val netSpeedLevel = when (maxWifiSpe) {
            in 0..50 ->
                1

            in 51..100 ->
                2

            in 101..300 ->
                3

            else ->
                4
        }

        // Above 1024 KB/s it is shown in MB/s with one decimal, so 2560 shows as 2.5.
        val netMaxSpeedStr: String = if (maxWifiSpe > 1024) {
            "网络最大速度:  " + String.format(java.util.Locale.US, "%.1f", maxWifiSpe / 1024f) + "MB/s"
        } else {
            "网络最大速度:  " + maxWifiSpe + "KB/s"
        }

        // The 500 KB/s threshold picks the message; for example, 2560 hides the button, while 300
        // shows it with the low-speed hint.
        if (maxWifiSpe > 500) {
            requireView().findViewById<AppCompatTextView>(R.id.sub_title).text = "放心使用"
            requireView().findViewById<AppCompatButton>(R.id.go_net_speed_button).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.sub_title).text = "当前网速过低建议加速！"
            requireView().findViewById<AppCompatButton>(R.id.go_net_speed_button).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.go_net_speed_button).setOnClickListener {
                // Opens NetWorkActivity when PrefsHelper says a speed-up is due, and otherwise the
                // security finish screen with the arguments 8 and false. In both cases the host
                // activity finishes.
                if (PrefsHelper.isSpeedNetworkDue()) {
                    startActivity(NetWorkActivity::class.java)
                } else {
                    NewCleanSecurityFinishPlusActivity.Companion.start(mActivity, 8, false)
                }
                mActivity?.finish()

            }
        }



        val internetGroup = ResultGroup(
            0, R.mipmap.wifi_result_max_speed, netMaxSpeedStr, 1, listOf(
                ResultItem(ResultItem.SpeedItem(netSpeedLevel))
            )
        )

        //网关
        val deviceName = Build.BRAND + " " + Build.DEVICE

        val gatewayIp = netInfoProvider.getGatewayIp(mActivity?.applicationContext)
        // Counts this device plus the stored IP list: an empty list shows 1, and three stored
        // addresses show 4.
        val deviceGroup = ResultGroup(
            0, R.mipmap.wifi_result_online_device, if (ipList.size <= 0) {
                "在线设备:  1台"
            } else {
                "在线设备:  " + (ipList.size + 1) + "台"
            }, 2, listOf(
                ResultItem(ResultItem.DeviceItem(deviceName, gatewayIp, ipList))
            )
        )

        //网络安全
        val securityGroup = ResultGroup(
            0, R.mipmap.wifi_result_net_security, "网络安全", 3, listOf(
                ResultItem(*arrayOf(ResultItem.SecurityItem(0), ResultItem.SecurityItem(1)))
            )
        )


        //网络信号
        val wifi = mActivity!!.applicationContext.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiinfo = wifi.connectionInfo
        // The connection info is serialized with Gson only for the log line below.
        val wifiInfoJson = Gson().toJson(wifiinfo)

        NetUtil.log(wifiinfo.ssid + "------zzz--" + wifiInfoJson)
        val rssi = wifiinfo.rssi
        // Buckets: -1 to -50 gives 1, -51 to -69 gives 2, and -70 or lower gives 3; for example,
        // -60 lands in 2.
        var signalLevel = 0
        // Values of 0 or above fall through to level 3, the weak bucket.
        if (rssi >= -50 && rssi < 0) {
            signalLevel = 1
        } else if (rssi > -70 && rssi < -50) {
            signalLevel = 2
        } else {
            signalLevel = 3
        }

        // The when hands signalLevel through unchanged (1, 2 or 3). LevelMapper's index then picks
        // the risk label, and any index outside 0..2 throws NoWhenBranchMatchedException, which
        // ends initView.
        val level = LevelMapper.toLevelIndex(
            when (signalLevel) {
                1 -> 1
                3 -> 3
                else -> 2
            }
        )

        val risk = when (level) {
            0 -> {
                "高"
            }

            1 -> {
                "中"
            }

            2 -> {
                "低"
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }


        //网络安全
        val wifiManager = mActivity?.applicationContext?.applicationContext
            ?.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val info = wifiManager.connectionInfo

        val configs = wifiManager.configuredNetworks

        // Starts at 5 and stays 5 when configuredNetworks is null or no saved network matches the
        // current one by SSID and networkId. The first match sets 3 for WPA_PSK, 4 for WPA_EAP or
        // IEEE8021X, 2 when its first WEP key is present and 1 otherwise, and then the loop stops.
        var flag = 5
        if (configs != null) {
            var config: WifiConfiguration
            var configSSid: String
            var currentSSid: String
            loop@ for (con in configs) {
                config = con as WifiConfiguration
                configSSid = config.SSID
                configSSid.replace("\"", "")
                currentSSid = info.ssid
                currentSSid.replace("\"", "")
                if (currentSSid == configSSid && info.networkId == config.networkId) {
                    if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                        flag = 3
                        break@loop
                    } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(
                            WifiConfiguration.KeyMgmt.IEEE8021X
                        )
                    ) {
                        flag = 4
                        break@loop

                    } else if (config.wepKeys[0] != null) {
                        flag = 2
                        break@loop
                    } else {
                        flag = 1
                        break@loop
                    }
                }
            }
        }

        val levelSec = LevelMapper.toLevelIndex(flag)

        // The mapped index picks one of five labels for the details group; any other index throws
        // and ends initView.
        val riskSec = when (levelSec) {
            0 -> {
                "NONE"
            }

            1 -> {
                "WEB"
            }

            2 -> {
                "PSK"
            }

            3 -> {
                "EAP"
            }

            4 -> {
                "UNKNOWN"
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        //本机IP地址，取最后一个非回环的IPv4地址
        var localIp: String? = null
        // Later matches overwrite earlier ones. A SocketException leaves localIp null, and that
        // null is passed to NetUtil.formatIp as it is.
        try {
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (address in Collections.list(networkInterface.inetAddresses)) {
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress.uppercase(Locale.getDefault())
                        if (address is Inet4Address) {
                            localIp = hostAddress
                        }
                    }
                }
            }
        } catch (e: SocketException) {
        }

        //网络详情
        val networkDetailGroup = ResultGroup(
            0, R.mipmap.wifi_result_net_detail, "网络详情", 4, listOf(
                ResultItem(
                    *arrayOf(
                        ResultItem.DetailItem(
                            netInfoProvider.getSsid(mActivity?.applicationContext),
                            risk,
                            "${delay}ms",
                            riskSec,
                            NetUtil.formatIp(localIp),
                            netInfoProvider.getGatewayIp(mActivity?.applicationContext)

                        )
                    )
                )
            )
        )

        // The order of adding sets the display order and matches the group indices 0 to 3 expanded
        // below.
        if ((mActivity != null) && (mActivity?.applicationContext != null)) {
            mAdapter.items.clear()
            mAdapter.items.add(internetGroup)
            mAdapter.items.add(deviceGroup)
            mAdapter.items.add(securityGroup)
            mAdapter.items.add(networkDetailGroup)
        }


        // The expandGroup calls assume all four groups are in the adapter.
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).setAdapter(mAdapter)
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(0)
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(1)
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(2)
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(3)


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {


        return R.layout.fragment_wifi_result
    }

}
