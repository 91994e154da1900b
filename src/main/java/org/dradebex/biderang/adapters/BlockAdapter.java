/*
 * Shows a list of message blocks in a RecyclerView, where each block is either text or an image. A
 * text block switches between a read-only text with a delete icon and an edit field with four
 * buttons that insert placeholder markers. Edits go straight into the Block objects of the list
 * given by the caller, which the adapter also changes in place. When a text block is bound, its
 * server tokens become user markers. focusOn names the one row to open for editing on its next
 * bind and is cleared once that row is bound.
 */
package org.dradebex.biderang.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;

import java.util.List;
import java.util.Objects;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.models.Block;
import org.dradebex.biderang.utility.scrollTo;

public class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * The caller's list is kept by reference and changed by the constructor, addBlock, removeBlock
     * and the text editors, so the caller sees every edit without a callback.
     */
    List<Block> blocks;

    /**
     * Index of the row to open in edit mode on its next bind, or -1 for none.
     */
    int focusOn = -1;

    int activeBlockPosition = 0;

    /**
     * Each user marker pairs with the server token below it: runTextType turns tokens into
     * markers, and the four buttons insert markers.
     */
    String name_user_format = "**[نام]**";
    String name_server_format = "name";
    String family_user_format = "**[نام خانوادگی]**";
    String family_server_format = "family";
    String organ_user_format = "**[سازمان]**";
    String organ_server_format = "organ";
    String phone_user_format = "**[شماره موبایل]**";
    String phone_server_format = "phone";

    /**
     * Callback used during binding to scroll the list to the row that takes focus.
     */
    scrollTo scrollTo;

    /**
     * focusOn starts at 0, so the first row opens in edit mode when it is first bound.
     */
    public BlockAdapter(Context mContext, scrollTo scrollTo, List<Block> blocks) {
        this.mContext = mContext;
        this.scrollTo = scrollTo;
        this.focusOn = 0;
        this.blocks = blocks;
        // An empty list gets one new Block, so the editor always has a row; this adds it to the
        // caller's list.
        if(this.blocks.size() == 0){
            this.blocks.add(new Block());
        }
    }

    public void updateList(List<Block> blocks){
        // Unlike the constructor, this leaves an empty list empty.
        this.blocks = blocks;


        notifyDataSetChanged();
    }

    /**
     * position must be a valid index or List.get throws; the URI becomes the block's content,
     * which runImageType hands to Glide.
     */
    public void updateImageBlock(int position, String uri){
        Block block = blocks.get(position);
        block.content = uri;
        blocks.set(position, block);
        notifyDataSetChanged();
    }

    public void addBlock(Block block){
        blocks.add(block);
        // The new block is the last index, so with three blocks focusOn becomes 2 and that row
        // opens for editing when bound.
        focusOn = blocks.size()-1;
        notifyItemInserted(blocks.size()-1);
    }

    public void removeBlock(int position){
        Log.e("position for delete",""+position);
        Log.e("len blocks",""+blocks.size());
        // A full refresh is used because every row's listeners keep the position they were bound
        // with. Removing row 1 of 3 moves the old row 2 to index 1, and only rebinding gives its
        // delete icon index 1.
        blocks.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_block_editor, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Block block = blocks.get(position);
        // Holders are recycled, so both bodies are hidden before the switch shows the one for this
        // type; any other type leaves both hidden.
        holder.textBody.setVisibility(View.GONE);
        holder.imageBody.setVisibility(View.GONE);
        //define layout with type
        switch (block.type){
            case "text":
                holder.textBody.setVisibility(View.VISIBLE);
                runTextType(holder,position, block);
                break;
            case "image":
                holder.imageBody.setVisibility(View.VISIBLE);
                runImageType(holder,position, block);
                break;
        }
        //end define layout with type

        //focus on this item
        if(focusOn == position){
            // Setting focusOn to -1 at the end of this branch means later rebinds, such as those
            // from notifyDataSetChanged, don't reopen this row.
            activeBlock();
            scrollTo.scrollToPosition(position);
            holder.textView.setVisibility(View.GONE);
            holder.linearTextView.setVisibility(View.GONE);
            holder.cancelTextView.setVisibility(View.GONE);
            holder.textInputLayout.setVisibility(View.VISIBLE);
            holder.linearTextInput.setVisibility(View.VISIBLE);
            holder.materialButtonName.setVisibility(View.VISIBLE);
            holder.materialButtonFamily.setVisibility(View.VISIBLE);
            holder.materialButtonOrgan.setVisibility(View.VISIBLE);
            holder.materialButtonPhoneNumber.setVisibility(View.VISIBLE);
            holder.textInputEditText.requestFocus();
            // Asks for the soft keyboard for the field that just requested focus.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(holder.textInputEditText, InputMethodManager.SHOW_IMPLICIT);
            focusOn = -1;
        }else{
            deActiveBlock();
        }
        //end focus on this item
    }

    private void runTextType(MyViewHolder holder, final int position, final Block block){
        // Changes the stored text itself, so "Hi name from organ" becomes "Hi **[نام]** from
        // **[سازمان]**". The markers hold no server token, so binding the same block again changes
        // nothing.
        block.content = block.content.replace(name_server_format, name_user_format);
        block.content = block.content.replace(family_server_format, family_user_format);
        block.content = block.content.replace(organ_server_format, organ_user_format);
        block.content = block.content.replace(phone_server_format, phone_user_format);


        holder.textView.setText(block.content);
        // The watcher of the block this holder showed before goes first, so this text stays out
        // of that block.
        holder.textInputEditText.removeTextChangedListener(holder.textWatcher);
        // The field is filled while no watcher is attached; the new watcher is added near the end
        // of this method.
        holder.textInputEditText.setText(block.content);
        if (Strings.isNullOrEmpty(block.content)) {}

        // Removes the row at the position this holder was bound with.
        holder.cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBlock(position);
            }
        });

        holder.materialButtonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker goes in at the cursor, or at the start of a selection, and any
                // selected text stays in place.
                int currentPosition = holder.textInputEditText.getSelectionStart();
                Objects.requireNonNull(holder.textInputEditText.getText()).insert(currentPosition, name_user_format);
            }
        });

        holder.materialButtonFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.textInputEditText.getSelectionStart();
                Objects.requireNonNull(holder.textInputEditText.getText()).insert(currentPosition, family_user_format);
            }
        });

        holder.materialButtonOrgan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.textInputEditText.getSelectionStart();
                Objects.requireNonNull(holder.textInputEditText.getText()).insert(currentPosition, organ_user_format);
            }
        });

        holder.materialButtonPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.textInputEditText.getSelectionStart();
                Objects.requireNonNull(holder.textInputEditText.getText()).insert(currentPosition, phone_user_format);
            }
        });

        // Tapping the read-only text opens the same edit views as the focus branch in
        // onBindViewHolder, but without changing focusOn or scrolling.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.textView.setVisibility(View.GONE);
                holder.linearTextView.setVisibility(View.GONE);
                holder.cancelTextView.setVisibility(View.GONE);
                holder.textInputLayout.setVisibility(View.VISIBLE);
                holder.linearTextInput.setVisibility(View.VISIBLE);
                holder.materialButtonName.setVisibility(View.VISIBLE);
                holder.materialButtonFamily.setVisibility(View.VISIBLE);
                holder.materialButtonOrgan.setVisibility(View.VISIBLE);
                holder.materialButtonPhoneNumber.setVisibility(View.VISIBLE);
                holder.textInputEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(holder.textInputEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // On losing focus, the field's text is written into the block and the row switches back to
        // read-only display.
        holder.textInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.linearTextView.setVisibility(View.VISIBLE);
                    holder.cancelTextView.setVisibility(View.VISIBLE);
                    holder.textInputLayout.setVisibility(View.GONE);
                    holder.linearTextInput.setVisibility(View.GONE);
                    holder.materialButtonName.setVisibility(View.GONE);
                    holder.materialButtonFamily.setVisibility(View.GONE);
                    holder.materialButtonOrgan.setVisibility(View.GONE);
                    holder.materialButtonPhoneNumber.setVisibility(View.GONE);
                    block.content = Objects.requireNonNull(holder.textInputEditText.getText()).toString();
                    holder.textView.setText(block.content);
                    if (Strings.isNullOrEmpty(block.content)) {}
                }
            }
        });

        // Each keystroke is written into block.content, so the text is kept even if the field
        // never loses focus.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(G.TAG,"index: "+position+" message: "+s.toString());
                block.content = s.toString();
            }
        };
        holder.textInputEditText.addTextChangedListener(holder.textWatcher);

        // A center key press, on key down, does the same save and switch as losing focus;
        // returning false lets the event go on to default handling.
        holder.textInputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.linearTextView.setVisibility(View.VISIBLE);
                    holder.cancelTextView.setVisibility(View.VISIBLE);
                    holder.textInputLayout.setVisibility(View.GONE);
                    holder.linearTextInput.setVisibility(View.GONE);
                    holder.materialButtonName.setVisibility(View.GONE);
                    holder.materialButtonFamily.setVisibility(View.GONE);
                    holder.materialButtonOrgan.setVisibility(View.GONE);
                    holder.materialButtonPhoneNumber.setVisibility(View.GONE);
                    block.content = Objects.requireNonNull(holder.textInputEditText.getText()).toString();
                    holder.textView.setText(block.content);
                    if (Strings.isNullOrEmpty(block.content)) {}
                }
                return false;
            }
        });
    }

    private void runImageType(MyViewHolder holder, final int position, final Block block){
        // The block's content is loaded by Glide as an image source, in the form updateImageBlock
        // stores it.
        Glide.with(mContext).load(block.content).into(holder.imageView);
        holder.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBlock(position);
            }
        });
    }

    /**
     * focus must lie from 0 to the list size. The block goes in at that index and is marked to
     * open for editing, and the row at position is refreshed before the insertion is announced.
     */
    private void addBlockAfterThis(Block block, int position, int focus){
        blocks.add(focus,block);
        focusOn = focus;

        notifyItemChanged(position);
        notifyItemInserted(focus);
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    private void activeBlock(){

    }

    private void deActiveBlock(){

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public LinearLayout linearTextView;
        public ImageView cancelTextView;
        public ImageView cancelImage;
        public TextInputLayout textInputLayout;
        public TextInputEditText textInputEditText;
        public FrameLayout textBody;
        public TextView test;
        public LinearLayout imageBody;
        public ImageView imageView;
        public LinearLayout linearTextInput;
        public MaterialButton materialButtonName;
        public MaterialButton materialButtonFamily;
        public MaterialButton materialButtonOrgan;
        public MaterialButton materialButtonPhoneNumber;
        /**
         * The watcher that runTextType last attached, kept so the next bind of this holder can
         * remove it.
         */
        public TextWatcher textWatcher;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.recycler_text);
            linearTextView = view.findViewById(R.id.recycler_linear_layout_text);
            cancelTextView = view.findViewById(R.id.recycler_imageView_cancel_text);
            cancelImage = view.findViewById(R.id.recycler_imageView_cancel_image);
            textInputLayout = view.findViewById(R.id.recycler_text_input_layout);
            textInputEditText = view.findViewById(R.id.recycler_text_input_edit_text);
            textBody = view.findViewById(R.id.include_of_block_editor_type_text);
            imageBody = view.findViewById(R.id.include_of_block_editor_type_image);
            imageView = view.findViewById(R.id.image_of_image_block);
            linearTextInput = view.findViewById(R.id.recycler_linear_layout_textInput);
            materialButtonName = view.findViewById(R.id.btn_set_name_in_text_in_activity_set_message);
            materialButtonFamily = view.findViewById(R.id.btn_set_family_in_text_in_activity_set_message);
            materialButtonOrgan = view.findViewById(R.id.btn_set_organ_in_text_in_activity_set_message);
            materialButtonPhoneNumber = view.findViewById(R.id.btn_set_phone_number_in_text_in_activity_set_message);
        }
    }
}
