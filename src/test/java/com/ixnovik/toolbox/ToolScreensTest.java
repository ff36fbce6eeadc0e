/*
 * Covers four tool screens under Robolectric with shadowed system services. The torch page
 * switches the camera torch, runs SOS timing and opens its tools. The lamp changes window
 * brightness and light modes, and the compass reads the orientation sensor. The sound meter takes
 * its title from location and geocoding and ends on the result screen. A last test checks that the
 * meter's location request lasts only while the page's view exists.
 */
package com.ixnovik.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.ixnovik.privacy.ui.PrivacySettingsActivity;
import com.ixnovik.toolbox.battery.BatteryOptDialogFragment;
import com.ixnovik.toolbox.compass.CompassActivity;
import com.ixnovik.toolbox.databinding.ToolboxFragmentSoundMainBinding;
import com.ixnovik.toolbox.databinding.ToolboxFragmentTorchHomeBinding;
import com.ixnovik.toolbox.lamp.LampActivity;
import com.ixnovik.toolbox.lamp.WarningLightView;
import com.ixnovik.toolbox.sound.SoundHomeActivity;
import com.ixnovik.toolbox.sound.SoundHomeFragment;
import com.ixnovik.toolbox.sound.SoundResultActivity;
import com.ixnovik.toolbox.sound.repo.SoundHistoryData;
import com.ixnovik.toolbox.torch.TorchHomeActivity;
import com.ixnovik.toolbox.torch.TorchHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** E1 torch page, E2 lamp, E4 compass, E8 second sound meter. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /** The app's start: its content provider sets the application holder (ads, analytics). */
    @Before
    public void startApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Acquiring a client for the provider authority makes Robolectric create the provider, so
        // the app's startup runs before each test. The client is closed at once.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".util_kit.provider").close();
    }

    /**
     * Registers camera "0" as back-facing with the shadow CameraManager and returns the manager.
     * Its shadow then records the torch mode the page sets.
     */
    private static CameraManager cameraWithTorch(Application app) {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", back);
        return manager;
    }

    @Test
    public void torchPageSwitchesTheTorchBlinksSosAndOpensItsTools() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager camera = cameraWithTorch(app);
        TorchHomeActivity host = Robolectric.buildActivity(TorchHomeActivity.class).setup().get();
        // The activity hosts the page in android.R.id.content, so the fragment is found there
        // after setup.
        TorchHomeFragment page = (TorchHomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ToolboxFragmentTorchHomeBinding binding = page.getBinding();

        binding.ivTorchSwitch.performClick();
        // One tap turns on the torch of camera "0".
        assertTrue(shadowOf(camera).getTorchMode("0"));

        // SOS: off at once, on after 300 ms, off again when the first long (1000 ms) step starts.
        binding.modeSos.performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(camera).getTorchMode("0"));
        // The looper clock has now moved 300 + 1600 = 1900 ms in total, and only steps due within
        // that span have run.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(camera).getTorchMode("0"));
        binding.ivTorchSwitch.performClick();

        binding.actionScreenLight.performClick();
        // Each tool button starts its activity, and the intent is consumed before the next click.
        assertEquals(LampActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        binding.actionCompass.performClick();
        assertEquals(CompassActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        binding.ivSettings.performClick();
        // The looper is idled before the settings intent is read, so any posted start has run.
        ShadowLooper.idleMainLooper();
        assertEquals(PrivacySettingsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        binding.actionBatteryOpt.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is added to the page's child fragment manager under its class-name tag.
        assertTrue(page.getChildFragmentManager().findFragmentByTag(BatteryOptDialogFragment.class.getName()) != null);
        binding.actionBatteryOpt.performClick();
        // A second tap shows a toast saying no further optimisation is needed.
        assertEquals("您的电池已经达到最佳状态,无需再次优化", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lampSwitchesLightsAndSetsTheWindowBrightness() {
        // System brightness 128, on the 0–255 scale, is set before launch. The lamp shows it as 50
        // on its seek bar, since 128 / 255 is about 0.50.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        LampActivity lamp = Robolectric.buildActivity(LampActivity.class).setup().get();
        assertEquals(50, lamp.getBinding().seekBarBrightness.getProgress());

        lamp.getBinding().tvIncreaseBrightness.performClick();
        // Window brightness moves in steps of 0.1: one step up from 0.5 gives 0.6, and two steps
        // down from there give 0.4.
        assertEquals(0.6f, lamp.getWindow().getAttributes().screenBrightness, 0.001f);
        lamp.getBinding().tvDecreaseBrightness.performClick();
        lamp.getBinding().tvDecreaseBrightness.performClick();
        assertEquals(0.4f, lamp.getWindow().getAttributes().screenBrightness, 0.001f);

        lamp.getBinding().tvWarn.performClick();
        // Warning mode shows the warning light view and hides the plain screen light.
        assertEquals(View.VISIBLE, lamp.getBinding().bgWarningLight.getVisibility());
        assertEquals(View.GONE, lamp.getBinding().bgScreenLight.getVisibility());
        // Redraws for other reasons (layout, parent) start no second swap chain.
        WarningLightView warning = lamp.getBinding().bgWarningLight;
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        warning.draw(canvas);
        warning.draw(canvas);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(warning.flashPhase);
        lamp.getBinding().tvColor.performClick();
        // Colour mode replaces the warning light.
        assertEquals(View.VISIBLE, lamp.getBinding().bgColorLight.getVisibility());
        assertEquals(View.GONE, lamp.getBinding().bgWarningLight.getVisibility());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void compassDialFollowsTheOrientationSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The deprecated TYPE_ORIENTATION sensor is added before the activity starts, so the
        // compass finds it and its listener receives the event sent below.
        shadowSensors.addSensor(orientation);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();

        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build(), orientation);
        // The event's first value, 90, is the azimuth; the dial shows 90, which is east (东).
        assertEquals(90f, compass.getBinding().ccv.getVal(), 0f);
        assertEquals("东", compass.getBinding().ccv.getDirection());
    }

    @Test
    public void secondMeterTitlesTheLocationAndMeasuresToTheResultScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The location and recording permissions are granted so that neither request stops the
        // meter.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setSubLocality("海淀区");
        address.setThoroughfare("中关村大街");
        // The geocoder that the location client uses returns one address with a sub-locality and a
        // street, and the page title joins them with a space.
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));

        SoundHomeActivity host = Robolectric.buildActivity(SoundHomeActivity.class).setup().get();
        SoundHomeFragment page = (SoundHomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ToolboxFragmentSoundMainBinding binding = page.getBinding();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.98);
        fix.setLongitude(116.31);
        // Idling first lets the page register its location request before the fix is delivered.
        ShadowLooper.idleMainLooper();
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals("海淀区 中关村大街", binding.tvTitle.getText().toString());

        binding.btnStart.performClick();
        // One second of measurement runs between start and stop.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        binding.btnStart.performClick();
        // The meter stops on an IO thread and finishes on the main thread.
        for (int i = 0; i < 500 && shadowOf(host).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(SoundResultActivity.class.getName(), result.getComponent().getClassName());
        // The result intent carries a Serializable SoundHistoryData under "historyData", and its
        // address equals the title text.
        SoundHistoryData data = (SoundHistoryData) result.getSerializableExtra("historyData");
        assertEquals("海淀区 中关村大街", data.address);
        // After stopping, the info text returns to its start label.
        assertEquals("开始测量", binding.tvTestInfo.getText().toString());
    }

    @Test
    public void secondMeterEndsItsLocationRequestWithItsView() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SoundHomeActivity host = Robolectric.buildActivity(SoundHomeActivity.class).setup().get();
        SoundHomeFragment page = (SoundHomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ShadowLooper.idleMainLooper();
        // With the permission granted and GPS enabled, setup leaves exactly one location listener.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());

        // The view goes (fragment detached) while the fix is awaited: the request ends, no title.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        ShadowLooper.idleMainLooper();
        // Detaching the fragment removes its location listener.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // The title keeps its default text, because no fix arrived.
        assertEquals("分贝测量", page.getBinding().tvTitle.getText().toString());
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        ShadowLooper.idleMainLooper();
        // Reattaching creates a new view, which registers one listener again.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
    }
}
