/*
 * Shows a bottom sheet with four tappable text views (name, family, organ, phone). A tap closes
 * the sheet and hands the matching *_user_format token to the registered ItemClickListener. The
 * caller must call setItemClickListener before the sheet can be tapped, because every handler
 * calls the listener without a null check.
 */
package org.dradebex.biderang.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.dradebex.biderang.R;
import org.dradebex.biderang.utility.SetFont;

public class OptionsBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Constants come in pairs by shared prefix, a short *_server_format key and a *_user_format
     * token; the tap handlers send only the user tokens.
     */
    public static final String name_server_format = "name";
    public static final String family_server_format = "family";
    public static final String organ_server_format = "organ";
    public static final String phone_server_format = "phone";

    /**
     * Each token wraps a bracketed label in double asterisks, and a tap hands over the exact
     * string.
     */
    public static final String name_user_format = "**[نام]**";
    public static final String family_user_format = "**[نام خانوادگی]**";
    public static final String organ_user_format = "**[سازمان]**";
    public static final String phone_user_format = "**[شماره موبایل]**";

    public static final String TAG = "ActionBottomDialog";
    /**
     * Null until setItemClickListener runs; a tap before that throws NullPointerException in the
     * handler.
     */
    private ItemClickListener itemClickListener = null;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Arguments set through setArguments survive the system recreating the fragment, which is why
     * the bundle goes there rather than into fields.
     */
    public static OptionsBottomSheetFragment newInstance(Bundle bundle) {
        OptionsBottomSheetFragment fragment = new OptionsBottomSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bottom_sheet_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wiring happens here, after inflation, so findViewById can reach the four text views in
        // the sheet's layout.
        setUpViews(view);

    }

    private void setUpViews(View view) {
        AppCompatTextView name = view.findViewById(R.id.txt_name);
        AppCompatTextView family = view.findViewById(R.id.txt_family);
        AppCompatTextView organ = view.findViewById(R.id.txt_organ);
        AppCompatTextView phone = view.findViewById(R.id.txt_phone);

        SetFont setFont = new SetFont(getContext());
        setFont.vazir(name);
        setFont.vazir(family);
        setFont.vazir(organ);
        setFont.vazir(phone);

        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, allowing state loss so the sheet still closes after the host
                // has saved its state, and only then notifies the listener.
                dismissAllowingStateLoss();
                itemClickListener.onItemClick(name_user_format);
            }
        });
        family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                itemClickListener.onItemClick(family_user_format);
            }
        });
        organ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                itemClickListener.onItemClick(organ_user_format);
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                itemClickListener.onItemClick(phone_user_format);
            }
        });
    }


    public interface ItemClickListener {
        void onItemClick(String item);
    }

}
