package com.norrolio.l4_clean.support.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.main.JoinActivity;
import com.norrolio.l4_clean.ui.user.claim.ClaimListActivity;

/**
 * Shown by the user center to a user who is neither under review nor an approved agent: offers
 * joining as an agent or choosing vehicles to claim.
 */
public class ClaimDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_claim, container, false);
        view.findViewById(R.id.btn_claim_join).setOnClickListener(this);
        view.findViewById(R.id.btn_claim_list).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Class<?> screen = view.getId() == R.id.btn_claim_join ? JoinActivity.class : ClaimListActivity.class;
        startActivity(new Intent(getActivity(), screen));
        dismiss();
    }
}
