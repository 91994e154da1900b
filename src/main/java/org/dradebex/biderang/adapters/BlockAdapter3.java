/*
 * Shows a list of message blocks, each with delete, edit and move-up/move-down controls, under a
 * numbered title. Clicks are passed to three listener interfaces, and the adapter itself only
 * performs the swap for the arrows. Those listeners start as null and must be set through their
 * setters before the matching button is clicked. When a text block is bound, server-side
 * placeholders from G are replaced with user-facing ones, and the result is written back into the
 * block. Image blocks are loaded with Glide, and the edit button is hidden for them.
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.Block;
import org.dradebex.biderang.utility.SetFont;

public class BlockAdapter3 extends RecyclerView.Adapter<BlockAdapter3.MyViewHolder> {

    /**
     * Held by reference by the constructor and by updateList, so removeBlock, updateBlock and the
     * arrow swaps change the caller's list.
     */
    List<Block> blocks;
    private Context mContext;
    int focusOn = -1;
    /**
     * Null until set; the click handlers call these without a null check.
     */
    public OnEditClickListener onEditClickListener = null;
    public OnDeleteClickListener onDeleteClickListener = null;
    public OnArrowClickListener onArrowClickListener = null;

    public interface OnEditClickListener {
        void onEditClick(int position, String body);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    /**
     * arrow is -1 for a move up and +1 for a move down.
     */
    public interface OnArrowClickListener {
        void onArrowClick(int position, int arrow);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgDeleteMessage;
        public ImageView imgEditMessage;
        public TextView txtMessage;
        public TextView txtBlockTitle;
        public ImageView imgMessage;
        ImageView imgMessageUp;
        ImageView imgMessageDown;


        public MyViewHolder(View view) {
            super(view);

            imgDeleteMessage = view.findViewById(R.id.imgDeleteMessage);
            imgEditMessage = view.findViewById(R.id.imgEditMessage);
            txtMessage = view.findViewById(R.id.txtMessage);
            txtBlockTitle = view.findViewById(R.id.txt_block_title);
            imgMessage = view.findViewById(R.id.imgMessage);
            imgMessageUp = view.findViewById(R.id.img_message_up);
            imgMessageDown = view.findViewById(R.id.img_message_down);

            SetFont fonts = new SetFont(view.getContext());
            fonts.vazir(txtBlockTitle);

        }
    }


    public BlockAdapter3(Context mContext, List<Block> blocks) {
        this.mContext = mContext;
        this.focusOn = 0;
        this.blocks = blocks;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnArrowClickListener(OnArrowClickListener onArrowClickListener) {
        this.onArrowClickListener = onArrowClickListener;
    }

    public void updateList(List<Block> newList) {
        blocks = newList;
        notifyDataSetChanged();
    }

    public void updateImageBlock(int position, String url) {
        Block item = blocks.get(position);
        item.content = url;
        blocks.set(position, item);
        notifyDataSetChanged();
    }

    public void addBlock(Block block) {
        blocks.add(block);
        focusOn = blocks.size() - 1;
        notifyItemInserted(blocks.size() - 1);
    }

    /**
     * Removes the block and rebinds every row, so the titles of the rows below are renumbered.
     */
    public void removeBlock(int position) {
        blocks.remove(position);
        notifyDataSetChanged();
    }

    public void updateBlock(int position, String body) {
        blocks.get(position).content = body;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_block_editor3, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Block block = blocks.get(position);

        holder.txtMessage.setVisibility(View.GONE);
        holder.imgMessage.setVisibility(View.GONE);

        // The title is a fixed prefix followed by the one-based position, so the row at index 0
        // shows 1.
        holder.txtBlockTitle.setText("پیام شماره " + (holder.getAdapterPosition() + 1));

        holder.imgDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClickListener.onDeleteClick(holder.getAdapterPosition());
            }
        });
        holder.imgEditMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the text currently shown, which is the content after placeholder
                // substitution.
                onEditClickListener.onEditClick(holder.getAdapterPosition(), holder.txtMessage.getText().toString());
            }
        });

        holder.imgMessageUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row cannot move up. The swap happens before notifyDataSetChanged, so
                // getAdapterPosition still returns the row's index before the move; moving index 3
                // up swaps 3 and 2 and calls the listener with (3, -1).
                if (holder.getAdapterPosition() != 0) {
                    Collections.swap(blocks, holder.getAdapterPosition(), holder.getAdapterPosition() - 1);
                    onArrowClickListener.onArrowClick(holder.getAdapterPosition(), -1);
                    notifyDataSetChanged();
                }
            }
        });

        holder.imgMessageDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last row cannot move down; otherwise it swaps with the next block and
                // reports the index before the move with +1.
                if (holder.getAdapterPosition() != getItemCount() - 1) {
                    Collections.swap(blocks, holder.getAdapterPosition(), holder.getAdapterPosition() + 1);
                    onArrowClickListener.onArrowClick(holder.getAdapterPosition(), +1);
                    notifyDataSetChanged();
                }
            }
        });

        // Only text blocks keep the edit button visible.
        switch (block.type) {
            case "text":
                holder.imgEditMessage.setVisibility(View.VISIBLE);
                runTextType(holder, block);
                break;
            case "image":
                holder.imgEditMessage.setVisibility(View.GONE);
                runImageType(holder, block);
                break;
        }


    }

    /**
     * The four replacements are written back into block.content, so the list keeps the user-facing
     * form after binding. content must not be null here, or replace throws.
     */
    private void runTextType(final MyViewHolder holder, final Block block) {
        block.content = block.content.replace(G.name_server_format, G.name_user_format);
        block.content = block.content.replace(G.family_server_format, G.family_user_format);
        block.content = block.content.replace(G.organ_server_format, G.organ_user_format);
        block.content = block.content.replace(G.phone_server_format, G.phone_user_format);

        holder.txtMessage.setVisibility(View.VISIBLE);
        holder.txtMessage.setText(block.content);
    }

    private void runImageType(final MyViewHolder holder, Block block) {
        holder.imgMessage.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(block.content).into(holder.imgMessage);
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

}
