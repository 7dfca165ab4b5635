/*
 * Lists HabitModel entries as icon-and-name rows, using the same row binding as the activity
 * summary list, and sends the tapped habit to a HabitCallback. updateHabits replaces the backing
 * list and redraws every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.moodcheck.datalayers.database.HabitModel;

import java.util.ArrayList;

import app.binding.HabitSummaryItemBinding;

import app.callbacks.HabitCallback;

public final class HabitSummaryAdapter extends RecyclerView.Adapter<HabitSummaryAdapter.HabitSummaryViewHolder> {
    private final Context context;
    private final HabitCallback clickListener;
    /**
     * Not final, because updateHabits replaces it. Item count and binding always read the list
     * currently held.
     */
    private ArrayList<HabitModel> habits;

    public static final class HabitSummaryViewHolder extends RecyclerView.ViewHolder {
        private final HabitSummaryItemBinding binding;

        public HabitSummaryViewHolder(HabitSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final HabitSummaryItemBinding getBinding() {
            return this.binding;
        }
    }

    public HabitSummaryAdapter(Context context, ArrayList<HabitModel> lstHabit, HabitCallback summaryHabitClickInterface) {
        this.context = context;
        this.habits = lstHabit;
        this.clickListener = summaryHabitClickInterface;
    }

    @Override
    public HabitSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HabitSummaryItemBinding binding = HabitSummaryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HabitSummaryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HabitSummaryViewHolder holder, int position) {
        // Declared final so the anonymous listener can capture it. The listener is set anew on
        // each bind, so a recycled holder reports the habit it now displays.
        final HabitModel habitModel = this.habits.get(position);
        holder.getBinding().iconImage.setImageResource(habitModel.getHabitImage());
        holder.getBinding().nameText.setText(habitModel.getHabitName());
        // Selection lets a marquee-ellipsized TextView scroll names that are too long to fit.
        holder.getBinding().nameText.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HabitSummaryAdapter.onItemClick(HabitSummaryAdapter.this, habitModel, view);
            }
        });
    }

    /**
     * Passes the bound HabitModel straight to the callback, without its position.
     */
    private static final void onItemClick(HabitSummaryAdapter adapter, HabitModel habitModel, View view) {
        adapter.clickListener.onHabitSelected(habitModel);
    }

    @Override
    public int getItemCount() {
        return this.habits.size();
    }

    /**
     * Keeps the given reference rather than copying it, and rebinds all visible rows.
     */
    public final void updateHabits(ArrayList<HabitModel> lstData) {
        this.habits = lstData;
        notifyDataSetChanged();
    }
}
