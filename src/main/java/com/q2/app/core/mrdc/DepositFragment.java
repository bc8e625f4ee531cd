package com.q2.app.core.mrdc;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.q2.app.core.events.core.ClearFocusEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.mrdc.AccountSelectedEvent;
import com.q2.app.core.events.mrdc.ImageProcessingResultEvent;
import com.q2.app.core.events.mrdc.RDCCheckImagesReceivedEvent;
import com.q2.module_interfaces.LegacyCameraModule;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;

/**
 * The check deposit's part of MainActivity: it starts the check camera through CameraModuleHelper,
 * and turns the legacy camera's activity result into the images event. The bus handlers are the
 * ones EventBusIndex lists; the deposit form that would act on them is not in the app.
 */
public class DepositFragment extends Fragment {
    public static final String TAG = "DepositFragment";
    /** The request code CameraModuleHelper starts the legacy camera with. */
    public static final int CAMERA_REQUEST_CODE = 2;

    private CameraModuleHelper cameraModuleHelper;

    /** Opens the camera for the sides named by one of the requiredcheckcapture strings. */
    public void startDeposit(String requiredCheckCapture) {
        if (cameraModuleHelper == null) {
            cameraModuleHelper = new CameraModuleHelper(this);
            cameraModuleHelper.initialize();
        }
        cameraModuleHelper.startCamera(requiredCheckCapture, requireContext());
    }

    /** The legacy camera's result extras as the event's result. */
    public static LegacyCameraModule.LegacyCameraResult toLegacyResult(Intent data) {
        String title = data.getStringExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_title");
        String message = data.getStringExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_error_message");
        LegacyCameraModule.LegacyCameraError error = title == null && message == null
                ? null : new LegacyCameraModule.LegacyCameraError(String.valueOf(title), String.valueOf(message));
        return new LegacyCameraModule.LegacyCameraResult(
                (File) data.getSerializableExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_front"),
                (File) data.getSerializableExtra("com.q2.module_interface.rdccamera.intentresultkeys.image_result_back"),
                null, null, error);
    }

    @Subscribe
    public void handleThemeRefresh(ThemeRefreshEvent event) {
    }

    @Subscribe
    public void onClearFocusEvent(ClearFocusEvent event) {
    }

    @Subscribe
    public void handleSubmission(ImageProcessingResultEvent event) {
    }

    @Subscribe
    public void onAccountSelected(AccountSelectedEvent event) {
    }

    @Subscribe
    public void onRDCCheckImagesReceivedEvent(RDCCheckImagesReceivedEvent event) {
    }
}
