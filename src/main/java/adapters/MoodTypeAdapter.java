/*
 * Shows selectable mood types as icon-and-name items. Tapping an icon smooth-scrolls the
 * RecyclerView the adapter is attached to, bringing the tapped item into view. The RecyclerView
 * reference comes from onAttachedToRecyclerView, so until then taps do nothing.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.moodcheck.datalayers.model.SelectMoodModel;

import java.util.ArrayList;

import app.binding.ItemSelectMoodBinding;

public final class MoodTypeAdapter extends RecyclerView.Adapter<MoodTypeAdapter.MoodTypeViewHolder> {
    private final Context context;
    private ArrayList<SelectMoodModel> moodTypes;
    /**
     * Null until onAttachedToRecyclerView runs, which is why the click handler checks it before
     * scrolling.
     */
    private RecyclerView recyclerView;

    public static final class MoodTypeViewHolder extends RecyclerView.ViewHolder {
        private final ItemSelectMoodBinding binding;

        public MoodTypeViewHolder(ItemSelectMoodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemSelectMoodBinding getBinding() {
            return this.binding;
        }
    }

    public MoodTypeAdapter(ArrayList<SelectMoodModel> lstMoodType, Context context) {
        this.moodTypes = lstMoodType;
        this.context = context;
    }

    @Override
    public MoodTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectMoodBinding binding = ItemSelectMoodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MoodTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MoodTypeViewHolder holder, int position) {
        SelectMoodModel selectMoodModel = this.moodTypes.get(position);
        holder.getBinding().moodIcon.setImageResource(selectMoodModel.getMoodIcon());
        holder.getBinding().moodNameText.setText(selectMoodModel.getMoodName());
        // The holder is captured rather than the bind position, so the position is read at tap
        // time and stays current if items have moved since binding.
        holder.getBinding().moodIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoodTypeAdapter.onMoodIconClick(MoodTypeAdapter.this, holder, view);
            }
        });
    }

    // Scrolls the attached list to the tapped mood
    private static final void onMoodIconClick(MoodTypeAdapter adapter, MoodTypeViewHolder holder, View view) {
        RecyclerView recyclerView = adapter.recyclerView;
        if (recyclerView != null) {
            // getAdapterPosition gives the holder's current place in the adapter, for example 3
            // for the fourth mood, and that becomes the scroll target.
            recyclerView.smoothScrollToPosition(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return this.moodTypes.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The super call comes first, then the list is stored for later scroll requests.
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
