/*
 * Binds a list of ShowActivityAndHabitModel rows to a RecyclerView, showing each row's icon and
 * name and an optional add icon. Both the add icon and the whole row report the row's model to one
 * ActivityHabitCallback. The boolean tells them apart: false for the add icon, true for the row.
 * updateActivityAndHabits swaps the backing list and redraws every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.moodcheck.datalayers.model.ShowActivityAndHabitModel;

import java.util.ArrayList;

import app.binding.ItemShowActivityAndHabitBinding;

import app.callbacks.ActivityHabitCallback;

public final class ActivityAndHabitAdapter extends RecyclerView.Adapter<ActivityAndHabitAdapter.ActivityAndHabitViewHolder> {
    /**
     * Not final, because updateActivityAndHabits replaces it. getItemCount and onBindViewHolder
     * always read the list currently held.
     */
    private ArrayList<ShowActivityAndHabitModel> activityAndHabits;
    private final ActivityHabitCallback clickListener;
    private final Context context;

    public static final class ActivityAndHabitViewHolder extends RecyclerView.ViewHolder {
        private final ItemShowActivityAndHabitBinding binding;

        public ActivityAndHabitViewHolder(ItemShowActivityAndHabitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemShowActivityAndHabitBinding getBinding() {
            return this.binding;
        }
    }

    public ActivityAndHabitAdapter(Context context, ArrayList<ShowActivityAndHabitModel> lstActivityAndHabit, ActivityHabitCallback activityAndHabitClickInterface) {
        this.context = context;
        this.activityAndHabits = lstActivityAndHabit;
        this.clickListener = activityAndHabitClickInterface;
    }

    @Override
    public ActivityAndHabitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShowActivityAndHabitBinding binding = ItemShowActivityAndHabitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActivityAndHabitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ActivityAndHabitViewHolder holder, int position) {
        // Declared final so both anonymous listeners can capture it. Both listeners are set again
        // on every bind, so a recycled holder reports the model it shows now, not one bound
        // earlier.
        final ShowActivityAndHabitModel showActivityAndHabitModel = this.activityAndHabits.get(position);
        holder.getBinding().activityIcon.setImageResource(showActivityAndHabitModel.getIcon());
        holder.getBinding().activityAndHabitNameText.setText(showActivityAndHabitModel.getName());
        // Rows without the flag drop the add icon and leave no gap.
        holder.getBinding().addIcon.setVisibility(showActivityAndHabitModel.isAddIconVisible() ? View.VISIBLE : View.GONE);
        holder.getBinding().addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityAndHabitAdapter.onAddIconClick(ActivityAndHabitAdapter.this, showActivityAndHabitModel, view);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityAndHabitAdapter.onItemClick(ActivityAndHabitAdapter.this, showActivityAndHabitModel, view);
            }
        });
    }

    /**
     * Add-icon tap passes false as the second argument, which is how the callback tells it apart
     * from a tap on the whole row.
     */
    private static final void onAddIconClick(ActivityAndHabitAdapter adapter, ShowActivityAndHabitModel showActivityAndHabitModel, View view) {
        adapter.clickListener.onActivityHabitResult(showActivityAndHabitModel, false);
    }

    /**
     * Row tap passes true. The callback receives the same model either way.
     */
    private static final void onItemClick(ActivityAndHabitAdapter adapter, ShowActivityAndHabitModel showActivityAndHabitModel, View view) {
        adapter.clickListener.onActivityHabitResult(showActivityAndHabitModel, true);
    }

    @Override
    public int getItemCount() {
        return this.activityAndHabits.size();
    }

    /**
     * notifyDataSetChanged gives no per-item change information, so every visible row is rebound
     * and no item animations run.
     */
    public final void updateActivityAndHabits(ArrayList<ShowActivityAndHabitModel> lstData) {
        this.activityAndHabits = lstData;
        notifyDataSetChanged();
    }
}
