/*
 * A local block editor built on BlockAdapter2: it starts with an adapter it creates itself and
 * lets the user add text blocks or image blocks. Choosing a picture goes through selectImage, then
 * onActivityResult, which fills the recorded block with the image URI. Nothing is sent to a server
 * here.
 */
package org.dradebex.biderang.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.dradebex.biderang.R;
import org.dradebex.biderang.adapters.BlockAdapter2;
import org.dradebex.biderang.models.Block;
import org.dradebex.biderang.utility.scrollTo;

public class EditorActivity2 extends AppCompatActivity implements scrollTo {

    BlockAdapter2 blockAdapter;
    RecyclerView recyclerView;
    private int selectedBlockPosition;
    public static final int PICK_IMAGE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor2);

        recyclerView= findViewById(R.id.recycler);
        Button button= findViewById(R.id.btn_add);

        // The adapter is built before the listeners are attached, so button clicks always find it.
        runRecyclerViewInquiries();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view ) {
                Block block =new Block();

                // This activity keeps no list of its own; blocks are added only through the
                // adapter.
                blockAdapter.addBlock(block);
                recyclerView.scrollToPosition(blockAdapter.getItemCount()-1);
            }
        });
        button= findViewById(R.id.btn_add_image_block);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image block is added empty; its picture is chosen later through selectImage.
                Block block = new Block();
                block.type = "image";
                blockAdapter.addBlock(block);
                recyclerView.scrollToPosition(blockAdapter.getItemCount()-1);
            }
        });
    }

    private void runRecyclerViewInquiries() {
        recyclerView.invalidate();
        blockAdapter = new BlockAdapter2(this, this);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getBaseContext(), 1);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(blockAdapter);
        blockAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void selectImage(int position) {
        // Recorded for onActivityResult, which fills this block with the picked image's URI.
        selectedBlockPosition = position;
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto , PICK_IMAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Only PICK_IMAGE with RESULT_OK changes anything; a cancelled pick leaves the block as it
        // was.
        switch(requestCode) {
            case PICK_IMAGE:
                if(resultCode == RESULT_OK){
                    Uri selectedImage = imageReturnedIntent.getData();
                    String imagePath = selectedImage.toString();
                    blockAdapter.updateImageBlock(selectedBlockPosition, imagePath);
                }
        }
    }
}
