/*
 * Edits a message made of blocks that is stored on the server. onResume fetches the text, parses
 * it as a JSON array of Block, or wraps it in one block if that fails, and hands the list to a
 * BlockAdapter. The user adds text blocks and picks images: selectImage and onActivityResult share
 * selectedBlockPosition. saveMessage turns user-facing placeholders in text blocks back into
 * server tokens, sends the list as JSON and then either finishes or opens a browser.
 * reloadOnResume makes the next resume fetch the message again.
 */
package org.dradebex.biderang.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dradebex.biderang.R;
import org.dradebex.biderang.adapters.BlockAdapter;
import org.dradebex.biderang.models.Block;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.scrollTo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditorActivity extends AppCompatActivity
        implements scrollTo,  OnRetrofitResponseErrorListener {

    AlefProvider alefProvider;
    AlefService mTService;
    Context context;

    /**
     * Null until the server message arrives or errorType supplies a default; onResume and
     * saveMessage both test it.
     */
    List<Block> blocks;

    /**
     * Each user-facing placeholder is paired with the server token that follows it; saveMessage
     * replaces the first with the second in text blocks.
     */
    String name_user_format="**[نام]**";
    String name_server_format="name";
    String family_user_format="**[نام خانوادگی]**";
    String family_server_format="family";
    String organ_user_format="**[سازمان]**";
    String organ_server_format="organ";
    String phone_user_format="**[شماره موبایل]**";
    String phone_server_format="phone";
    BlockAdapter blockAdapter;
    RecyclerView recyclerView;
    /**
     * Index of the block waiting for an image; set in selectImage and read when the picker
     * returns.
     */
    private int selectedBlockPosition;
    public static final int PICK_IMAGE = 0;
    /** Set while the browser is open, where the saved message can change on the server. */
    private boolean reloadOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        alefProvider = new AlefProvider(this, this);
        mTService = alefProvider.getTService();

        recyclerView= findViewById(R.id.recycler);
        Button button= findViewById(R.id.btn_add);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view ) {
                Block block =new Block();

                // Clicks before the message loads do nothing, because the adapter exists only once
                // blocks do.
                if (blockAdapter == null)
                    return;
                blockAdapter.addBlock(block);
                recyclerView.scrollToPosition(blockAdapter.getItemCount()-1);
            }
        });
        button= findViewById(R.id.btn_add_image_block);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is saved first; the browser opens this address only if the save
                // succeeds.
                saveMessage("https://service.example/data/save_file_and_add_to_message/");
            }
        });
        MaterialButton btn_send_message_in_activity_set_message= findViewById(R.id.btn_send_message_in_activity_set_message);

        btn_send_message_in_activity_set_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null url makes a successful save finish the activity with RESULT_OK.
                saveMessage(null);
            }
        });
    }


    @Override
    public  void onResume(){
        super.onResume();

            // Loaded until it arrives, and again on return from the browser. Other resumes keep
            // the blocks as they are, edits that were not saved included.
            if (blocks != null && !reloadOnResume)
                return;
            reloadOnResume = false;
            // The answer arrives asynchronously; until then blocks stays null, so adding blocks
            // and saving are ignored.
            mTService.getMessage().enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    if (response.isSuccessful()) {
                        try {
                            String message = response.body().text;
                            if (Strings.isNullOrEmpty(message))
                                message = "";
                            try {
                                Log.e("run","gson");
                                Gson gson = new Gson();
                                // A JSON array of blocks becomes the list. Plain text throws and
                                // reaches the fallback. An empty body makes Gson return null, so
                                // building the list throws and the fallback applies as well.
                                Block[] array = gson.fromJson(message, Block[].class);
                                blocks = new ArrayList<>(Arrays.asList(array));
                                Log.e("end","gson");

                            } catch (Exception e) {
                                // Fallback: the whole message text becomes the content of one new
                                // block.
                                Block block = new Block();
                                block.content = message;
                                blocks = new ArrayList<>();
                                blocks.add(block);
                            }
                            // A new adapter is built on every load, so the blocks shown from an
                            // earlier load are replaced.
                            runRecyclerViewInquiries();
                        } catch (Exception e) {

                        }
                    } else {


                    }
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable t) {

                }
            });
    }

    /**
     * Creates a fresh BlockAdapter over the current blocks in a one-column grid; it is used after
     * each load and from errorType.
     */
    private void runRecyclerViewInquiries() {
        recyclerView.invalidate();
        blockAdapter = new BlockAdapter(this, this, blocks);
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

    /**
     * Records which block asked for an image, then opens the gallery picker; the result returns
     * through onActivityResult.
     */
    @Override
    public void selectImage(int position) {
        selectedBlockPosition = position;
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto , PICK_IMAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        switch(requestCode) {
            case PICK_IMAGE:
                if(resultCode == RESULT_OK){
                    Uri selectedImage = imageReturnedIntent.getData();
                    String imagePath = selectedImage.toString();
                    // Writes the picked image's content URI string into the block that selectImage
                    // recorded.
                    blockAdapter.updateImageBlock(selectedBlockPosition, imagePath);
                }
        }
    }

    @Override
    public void errorType(String error) {
        // DoesNotExist means there is no saved message, so the editor starts with one empty block.
        // The work is posted to the UI thread because it replaces the adapter.
        if (error.equals("DoesNotExist")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Block block = new Block();

                    blocks = new ArrayList<>();
                    blocks.add(block);
                    runRecyclerViewInquiries();
                }
            });
        }
    }


    /**
     * Sends every block as one JSON array; it returns at once while blocks is still null.
     */
    private void saveMessage(String url) {
        if (blocks == null)
            return;

        // تعویض متغیرها با شکل صحیح
        for (Block block : blocks){
            // Text blocks are rewritten in place. For example, "Hi " followed by name_user_format
            // becomes "Hi name". Image blocks are left unchanged.
            switch (block.type){
                case "text":
                    block.content = block.content.replace(name_user_format, name_server_format);
                    block.content = block.content.replace(family_user_format, family_server_format);
                    block.content = block.content.replace(organ_user_format, organ_server_format);
                    block.content = block.content.replace(phone_user_format, phone_server_format);
                    Log.e("bbbbb", block.content);
                    break;
                case "image":
                    break;
            }
        }
        Toast.makeText(getBaseContext(), "در حال ارسال مشخصات", Toast.LENGTH_SHORT).show();
        Gson gson = new Gson();
        // The list is sent as a JSON string in the same shape that onResume parses back into
        // blocks.
        String str = gson.toJson(blocks);
        mTService.saveMessage(str).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT).show();
                    Toast.makeText(getBaseContext(), "ارسال با موفقیت انجام شد", Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    if (Strings.isNullOrEmpty(url))
                        finish();
                    else{
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Set just before the browser opens, so the next onResume fetches again
                        // instead of keeping the local list.
                        reloadOnResume = true;
                        startActivity(browserIntent);
                    }
                } else {
                    Toast.makeText(getBaseContext(), "مشکلی هست", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (t instanceof IOException) {
                }
                // Every failure shows the same not-saved toast, and the activity stays open.
                Toast.makeText(getBaseContext(), "ذخیره نشد", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
