/*
 * Shows an editable list of content blocks in a RecyclerView, where each row is either a text
 * block or an image block loaded with Glide. A text row shows a label and switches to an input
 * field when tapped, writing the typed text back into its Block when focus leaves or Enter is
 * pressed. The field focusOn marks the one row that, the next time it is bound, is scrolled to
 * through the scrollTo callback, put into edit mode and given the soft keyboard; it is then reset
 * to -1. Pressing Enter in a text row inserts an empty block directly below and marks it as
 * focusOn, so editing continues on the new row. Block edits change the Block objects inside the
 * list itself, and updateList keeps the caller's list by reference, so the caller sees those
 * edits.
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.dradebex.biderang.R;
import org.dradebex.biderang.models.Block;
import org.dradebex.biderang.utility.scrollTo;

public class BlockAdapter2 extends RecyclerView.Adapter<BlockAdapter2.MyViewHolder> {

    /**
     * Held by reference: updateList stores the given list without copying, so the adapter and the
     * caller share one list.
     */
    List<Block> blocks;
    scrollTo scrollTo;
    private Context mContext;
    /**
     * Index of the row to focus on its next bind, or -1 for none; the constructor sets it to 0 so
     * the first row is focused when first shown.
     */
    int focusOn = -1;
    int activeBlockPosition = 0;

    /**
     * Every row inflates both a text body and an image body; onBindViewHolder shows the one that
     * matches the block type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextInputLayout textInputLayout;
        public TextInputEditText textInputEditText;
        public FrameLayout textBody;
        public LinearLayout imageBody;
        public ImageView imageView;
        public TextView test;


        public MyViewHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.recycler_text);
            textInputLayout = view.findViewById(R.id.recycler_text_input_layout);
            textInputEditText = view.findViewById(R.id.recycler_text_input_edit_text);
            textBody = view.findViewById(R.id.include_of_block_editor_type_text);
            imageBody = view.findViewById(R.id.include_of_block_editor_type_image);
            imageView = view.findViewById(R.id.image_of_image_block);

        }
    }


    /**
     * Starts with one empty Block, so the editor shows a single row, and focusOn = 0 makes that
     * row open for editing on its first bind.
     */
    public BlockAdapter2(Context mContext, scrollTo scrollTo) {
        this.mContext = mContext;
        this.scrollTo = scrollTo;
        this.focusOn = 0;
        this.blocks = new ArrayList<>();
        blocks.add(new Block());
    }

    public void updateList(List<Block> newList) {
        blocks = newList;
        notifyDataSetChanged();
    }

    /**
     * Changes the Block at position in place, so set puts back the same object; throws
     * IndexOutOfBoundsException for a position outside the list, and notifyDataSetChanged rebinds
     * all rows so runImageType loads the new url.
     */
    public void updateImageBlock(int position, String url) {
        Block item = blocks.get(position);
        item.content = url;
        blocks.set(position, item);
        notifyDataSetChanged();
    }

    /**
     * Appends the block and marks its index for focus; with 3 blocks the new one lands at index 3
     * and focusOn becomes 3.
     */
    public void addBlock(Block block) {
        blocks.add(block);
        focusOn = blocks.size() - 1;
        notifyItemInserted(blocks.size() - 1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_block_editor, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Block block = blocks.get(position);

        // Both bodies are hidden first because holders are recycled, so a holder that last showed
        // an image would otherwise keep its image body visible; a type other than "text" or
        // "image" leaves both hidden.
        holder.textBody.setVisibility(View.GONE);
        holder.imageBody.setVisibility(View.GONE);

        switch (block.type) {
            case "text":
                holder.textBody.setVisibility(View.VISIBLE);
                runTextType(holder, position, block);
                break;
            case "image":
                holder.imageBody.setVisibility(View.VISIBLE);
                runImageType(holder, position, block);
                break;
        }


        // Runs for the focused row only, then resets focusOn to -1 so later rebinds of that row do
        // not take focus and open the keyboard again.
        if (focusOn == position) {
            activeBlock();
            scrollTo.scrollToPosition(position);

            holder.textView.setVisibility(View.GONE);
            holder.textInputLayout.setVisibility(View.VISIBLE);
            holder.textInputEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(holder.textInputEditText, InputMethodManager.SHOW_IMPLICIT);
            focusOn = -1;
        } else {
            deActiveBlock();
        }


    }

    private void runTextType(final MyViewHolder holder, final int position, final Block block) {
        holder.textView.setText("");
        holder.textInputEditText.setText("");
        holder.textView.setText(block.content);
        holder.textInputEditText.setText(block.content);

        // An empty or null content shows the fixed placeholder label instead of a blank row; the
        // edit field itself stays empty.
        if (Strings.isNullOrEmpty(block.content))
            holder.textView.setText("خالی");

        // Tapping the label swaps it for the input field and asks for the soft keyboard.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.textView.setVisibility(View.GONE);
                holder.textInputLayout.setVisibility(View.VISIBLE);
                holder.textInputEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(holder.textInputEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Losing focus saves the edited text into the block, which is the list's own, then
        // switches back to label mode.
        holder.textInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.textInputLayout.setVisibility(View.GONE);
                    block.content = holder.textInputEditText.getText().toString();
                    holder.textView.setText(block.content);
                    if (Strings.isNullOrEmpty(block.content))
                        holder.textView.setText("خالی");
                }
            }
        });

        // Handles key-down events only, so key-up events return false.
        holder.textInputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // DPAD_CENTER saves, switches back to label mode and falls through to the
                    // ENTER case, so both keys go on to save and insert a new row; any other key
                    // returns false and reaches the field as normal typing.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            holder.textView.setVisibility(View.VISIBLE);
                            holder.textInputLayout.setVisibility(View.GONE);
                            block.content = holder.textInputEditText.getText().toString();
                            holder.textView.setText(block.content);
                            if (Strings.isNullOrEmpty(block.content))
                                holder.textView.setText("خالی");
                        case KeyEvent.KEYCODE_ENTER:
                            break;
                        default:
                            return false;
                    }
                    // The text is saved into the block before the insert, so the rebind of this
                    // row triggered by addBlockAfterThis shows the new text.
                    block.content = holder.textInputEditText.getText().toString();
                    holder.textView.setText(block.content);
                    if (Strings.isNullOrEmpty(block.content))
                        holder.textView.setText("خالی");
                    // The new block goes directly after this row, at its place in the list now,
                    // and gets focus when it is bound.
                    int current = holder.getAdapterPosition();
                    addBlockAfterThis(new Block(), current, current + 1);
                    return true;
                }
                return false;
            }
        });

    }

    private void runImageType(final MyViewHolder holder, final int position, Block block) {
        // Glide loads block.content, the value set by updateImageBlock, into the row's image view.
        Glide.with(mContext).load(block.content).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row's place in the list now, which rows inserted above may have moved.
                scrollTo.selectImage(holder.getAdapterPosition());
            }
        });
        // test is never bound in the view holder
        if (holder.test != null) {
            holder.test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollTo.selectImage(holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Inserts at newPosition and shifts later blocks down; with 5 blocks and Enter on index 2, the
     * new block is at index 3 and the old indexes 3 and 4 become 4 and 5. notifyItemChanged
     * rebinds the edited row, and notifyItemInserted binds the new row, which takes focus because
     * focusOn equals its index.
     */
    private void addBlockAfterThis(Block block, int position, int newPosition) {
        blocks.add(newPosition, block);
        focusOn = newPosition;
        notifyItemChanged(position);
        notifyItemInserted(newPosition);
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    private void activeBlock() {
    }

    private void deActiveBlock() {
    }

}
