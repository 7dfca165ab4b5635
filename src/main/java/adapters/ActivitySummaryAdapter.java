/*
 * Shows ActivityModel entries as icon-and-name rows and reports the tapped row's model to an
 * ActivityCallback. It uses the same HabitSummaryItemBinding row layout as the habit summary list.
 * updateActivities swaps the list and redraws every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.moodcheck.datalayers.database.ActivityModel;

import java.util.ArrayList;

import app.binding.HabitSummaryItemBinding;

import app.callbacks.ActivityCallback;

public final class ActivitySummaryAdapter extends RecyclerView.Adapter<ActivitySummaryAdapter.ActivitySummaryViewHolder> {
    private ArrayList<ActivityModel> activities;
    private final ActivityCallback clickListener;
    private final Context context;

    public static final class ActivitySummaryViewHolder extends RecyclerView.ViewHolder {
        private final HabitSummaryItemBinding binding;

        public ActivitySummaryViewHolder(HabitSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final HabitSummaryItemBinding getBinding() {
            return this.binding;
        }
    }

    public ActivitySummaryAdapter(Context context, ArrayList<ActivityModel> lstActivity, ActivityCallback summaryActivityClickInterface) {
        this.context = context;
        this.activities = lstActivity;
        this.clickListener = summaryActivityClickInterface;
    }

    @Override
    public ActivitySummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HabitSummaryItemBinding binding = HabitSummaryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActivitySummaryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ActivitySummaryViewHolder holder, int position) {
        // Captured final for the click listener. The listener is replaced on each bind, so a
        // recycled row reports the activity it currently shows.
        final ActivityModel activityModel = this.activities.get(position);
        holder.getBinding().iconImage.setImageResource(activityModel.getActivityImage());
        holder.getBinding().nameText.setText(activityModel.getActivityName());
        // A TextView only scrolls marquee text while it is selected, so long names can scroll if
        // the layout sets marquee ellipsizing.
        holder.getBinding().nameText.setSelected(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivitySummaryAdapter.onItemClick(ActivitySummaryAdapter.this, activityModel, view);
            }
        });
    }

    /**
     * Forwards only the model and no position, so the receiver gets the activity exactly as it was
     * bound to the row.
     */
    private static final void onItemClick(ActivitySummaryAdapter adapter, ActivityModel activityModel, View view) {
        adapter.clickListener.onActivitySelected(activityModel);
    }

    @Override
    public int getItemCount() {
        return this.activities.size();
    }

    /**
     * Stores the given list reference rather than a copy, then rebinds all rows against it.
     */
    public final void updateActivities(ArrayList<ActivityModel> lstData) {
        this.activities = lstData;
        notifyDataSetChanged();
    }
}
