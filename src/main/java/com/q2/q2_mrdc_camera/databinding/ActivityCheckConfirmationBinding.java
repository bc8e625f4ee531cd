/*
 * Holds the root view and the confirm button, preview image and retake button of the confirmation
 * layout, each looked up once by id. inflate is the only way to create an instance.
 */
package com.q2.q2_mrdc_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.q2.q2_mrdc_camera.R;

/** View binding of layout activity_check_confirmation. */
public final class ActivityCheckConfirmationBinding implements ViewBinding {
    private final View rootView;
    public final Button rdccameraCheckconfirmConfirmButton;
    public final ImageView rdccameraCheckconfirmPreviewImage;
    public final Button rdccameraCheckconfirmRetakeButton;

    private ActivityCheckConfirmationBinding(View rootView) {
        this.rootView = rootView;
        this.rdccameraCheckconfirmConfirmButton = rootView.findViewById(R.id.rdccamera_checkconfirm_confirm_button);
        this.rdccameraCheckconfirmPreviewImage = rootView.findViewById(R.id.rdccamera_checkconfirm_preview_image);
        this.rdccameraCheckconfirmRetakeButton = rootView.findViewById(R.id.rdccamera_checkconfirm_retake_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityCheckConfirmationBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The caller must use getRoot,
        // for example as the content view.
        return new ActivityCheckConfirmationBinding(inflater.inflate(R.layout.activity_check_confirmation, null, false));
    }
}
