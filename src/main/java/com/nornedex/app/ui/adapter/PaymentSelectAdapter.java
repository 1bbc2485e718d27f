/*
 * Supplies a fixed four rows, each inflated from the payment item layout. Binding sets nothing, so
 * every row shows the layout exactly as it was inflated.
 */
package com.nornedex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;

public class PaymentSelectAdapter extends RecyclerView.Adapter<PaymentSelectAdapter.PaymentSelectHolder> {

    @NonNull
    @Override
    public PaymentSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment, parent, false);
        return new PaymentSelectHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data: the adapter holds no list and always reports four
        // rows.
        return 4;
    }

    static class PaymentSelectHolder extends RecyclerView.ViewHolder {

        public PaymentSelectHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentSelectHolder holder, int position) {

    }

}
