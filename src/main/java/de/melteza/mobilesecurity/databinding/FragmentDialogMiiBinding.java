package de.melteza.mobilesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melteza.mobilesecuritybusiness.R;

/**
 * Binding for fragment_dialog_mii.
 */
public final class FragmentDialogMiiBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final FrameLayout cvDoNotShowAgain;
    @NonNull
    public final CheckBox cbDoNotShowAgain;
    @NonNull
    public final Button btnDeny;
    @NonNull
    public final Button btnAccept;

    private FragmentDialogMiiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent,
                                     @NonNull FrameLayout cvDoNotShowAgain, @NonNull CheckBox cbDoNotShowAgain,
                                     @NonNull Button btnDeny, @NonNull Button btnAccept) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.cvDoNotShowAgain = cvDoNotShowAgain;
        this.cbDoNotShowAgain = cbDoNotShowAgain;
        this.btnDeny = btnDeny;
        this.btnAccept = btnAccept;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogMiiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_mii, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogMiiBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.cv_do_not_show_again;
            FrameLayout cvDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (cvDoNotShowAgain == null) {
                break missingId;
            }
            id = R.id.cb_do_not_show_again;
            CheckBox cbDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (cbDoNotShowAgain == null) {
                break missingId;
            }
            id = R.id.btn_deny;
            Button btnDeny = ViewBindings.findChildViewById(rootView, id);
            if (btnDeny == null) {
                break missingId;
            }
            id = R.id.btn_accept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }
            return new FragmentDialogMiiBinding((LinearLayout) rootView, tvTitle, tvContent, cvDoNotShowAgain,
                    cbDoNotShowAgain, btnDeny, btnAccept);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
