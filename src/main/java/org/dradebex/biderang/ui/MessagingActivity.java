/*
 * Holds the status string of a server answer, read through getStatus.
 */
package org.dradebex.biderang.ui;

import static org.dradebex.biderang.G.family_server_format;
import static org.dradebex.biderang.G.family_user_format;
import static org.dradebex.biderang.G.name_server_format;
import static org.dradebex.biderang.G.name_user_format;
import static org.dradebex.biderang.G.organ_server_format;
import static org.dradebex.biderang.G.organ_user_format;
import static org.dradebex.biderang.G.phone_server_format;
import static org.dradebex.biderang.G.phone_user_format;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.google.gson.Gson;

import org.dradebex.biderang.G;
import org.dradebex.biderang.R;
import org.dradebex.biderang.adapters.BlockAdapter3;
import org.dradebex.biderang.models.Block;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.network.AlefProvider;
import org.dradebex.biderang.network.AlefService;
import org.dradebex.biderang.utility.FileUtils;
import org.dradebex.biderang.utility.OnRetrofitResponseErrorListener;
import org.dradebex.biderang.utility.SetFont;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The message editor: the saved message is a list of text and image blocks that can be added,
 * edited, deleted and moved. Every change saves the whole list on the server.
 */
public class MessagingActivity extends BaseActivity implements OnRetrofitResponseErrorListener,
        OptionsBottomSheetFragment.ItemClickListener {
    /**
     * Ties the picker started in selectMedia to the branch in onActivityResult; any other request
     * code is ignored there.
     */
    private static final int REQUEST_CODE_SELECT_MEDIA = 1070;

    /**
     * Built once in onCreate; every load, upload and save is enqueued on it, so their callbacks
     * arrive later on the main thread.
     */
    AlefService mTService;
    RecyclerView recyclerView;
    EditText edtMessage;
    TextView txtHint;
    Button btnAddConstant, btnAddMessage, btnCreateMessage, btnAddMedia;
    BlockAdapter3 blockAdapter;
    /**
     * The list saveMessage serialises; loadMessage replaces it with the parsed server list and
     * hands it to the adapter, and addTextBlock reads its size to scroll to the last row.
     */
    List<Block> blocks = new ArrayList<>();
    /**
     * Boxed copy of the first_round extra, false when the extra is missing; it picks either the
     * hint and Next menu or the up arrow.
     */
    Boolean isFirstRound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messaging);
        recyclerView = findViewById(R.id.recycler);
        edtMessage = findViewById(R.id.edt_message);
        txtHint = findViewById(R.id.txt_hint);
        btnAddConstant = findViewById(R.id.btn_add_constant);
        btnAddMessage = findViewById(R.id.btn_add_message);
        btnCreateMessage = findViewById(R.id.btn_create_message);
        btnAddMedia = findViewById(R.id.btn_add_media);
        isFirstRound = getIntent().getBooleanExtra("first_round", false);
        mTService = new AlefProvider(this, this).getTService();

        // The adapter is bound to the still-empty list so the screen shows before loadMessage
        // answers.
        blockAdapter = new BlockAdapter3(this, blocks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(blockAdapter);
        // Editing reopens the create dialog prefilled with the block's body; the new text replaces
        // the block at that position and the whole list is saved.
        blockAdapter.setOnEditClickListener(new BlockAdapter3.OnEditClickListener() {
            @Override
            public void onEditClick(int position, String body) {
                CreateMessageDialog dialog = new CreateMessageDialog(MessagingActivity.this, body);
                dialog.setOnSaveClickListener(new CreateMessageDialog.OnSaveClickListener() {
                    @Override
                    public void onSavedClicked(String newMessage) {
                        blockAdapter.updateBlock(position, newMessage);
                        saveMessage();
                    }
                });
                dialog.show();
            }
        });
        blockAdapter.setOnDeleteClickListener(new BlockAdapter3.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                blockAdapter.removeBlock(position);
                saveMessage();
            }
        });
        // Only saves: the arrow argument is not read, so whatever order the list holds when this
        // fires is what the server gets.
        blockAdapter.setOnArrowClickListener(new BlockAdapter3.OnArrowClickListener() {
            @Override
            public void onArrowClick(int position, int arrow) {
                saveMessage();
            }
        });

        // Opens the bottom sheet of markers; its pick comes back through onItemClick, which
        // inserts it into the text field rather than adding a block.
        btnAddConstant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsBottomSheetFragment options = OptionsBottomSheetFragment.newInstance(new Bundle());
                options.setItemClickListener(MessagingActivity.this);
                options.show(getSupportFragmentManager(), OptionsBottomSheetFragment.TAG);
            }
        });
        // Empty text only shows a toast; text of spaces is not empty and is accepted; otherwise
        // the text becomes a block and the field is cleared.
        btnAddMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edtMessage.getText().toString();
                if (text.isEmpty()) {
                    Toast.makeText(MessagingActivity.this, "متن را وارد کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                addTextBlock(text);
                edtMessage.setText("");
            }
        });
        // The chosen type leads either to a text dialog whose saved text becomes a block, or to
        // the media picker; any other type does nothing.
        btnCreateMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMessageTypeDialog dialog = new SelectMessageTypeDialog(MessagingActivity.this);
                dialog.setOnMessageTypeSelect(new SelectMessageTypeDialog.OnMessageTypeSelect() {
                    @Override
                    public void onTypeClicked(String type) {
                        if (type.equals(G.MESSAGE_TYPE_TEXT)) {
                            CreateMessageDialog createDialog = new CreateMessageDialog(MessagingActivity.this);
                            createDialog.setOnSaveClickListener(new CreateMessageDialog.OnSaveClickListener() {
                                @Override
                                public void onSavedClicked(String newMessage) {
                                    addTextBlock(newMessage);
                                }
                            });
                            createDialog.show();
                        } else if (type.equals(G.MESSAGE_TYPE_MEDIA)) {
                            selectMedia();
                        }
                    }
                });
                dialog.show();
            }
        });
        btnAddMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMedia();
            }
        });

        SetFont setFont = new SetFont(this);
        setFont.vazir(txtHint);
        setFont.vazir(edtMessage);
        setFont.vazir(btnAddConstant);
        setFont.vazir(btnAddMessage);
        setFont.vazir(btnCreateMessage);
        setFont.vazir(btnAddMedia);
        // The title is blanked in both modes; only later rounds get the up arrow, which
        // onOptionsItemSelected handles by finishing.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        if (isFirstRound) {
            txtHint.setVisibility(View.VISIBLE);
        } else {
            txtHint.setVisibility(View.GONE);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Until the saved message arrives the list stays empty.
        loadMessage();
    }

    /**
     * The saved text is a JSON array of blocks; any other text becomes one text block.
     */
    private void loadMessage() {
        // Only a successful answer changes the list; a failed call or an error status leaves
        // whatever is showing.
        mTService.getMessage().enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.isSuccessful()) {
                    String message = response.body().text;
                    // Null text becomes an empty string so both Gson and the fallback block get a
                    // non-null value.
                    if (Strings.isNullOrEmpty(message))
                        message = "";
                    List<Block> loaded;
                    // For example, a saved text of plain words such as hello is not a JSON array,
                    // so Gson throws and the catch keeps the whole text as a single block.
                    try {
                        // Copied into an ArrayList because Arrays.asList gives a fixed-size list,
                        // on which later adds and removes would throw.
                        loaded = new ArrayList<>(Arrays.asList(new Gson().fromJson(message, Block[].class)));
                    } catch (Exception e) {
                        Block block = new Block();
                        block.content = message;
                        loaded = new ArrayList<>();
                        loaded.add(block);
                    }
                    // The field is replaced rather than filled, so later saves serialise this new
                    // list.
                    blocks = loaded;
                    blockAdapter.updateList(blocks);
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
            }
        });
    }

    private void addTextBlock(String text) {
        Block block = new Block();
        block.content = text;
        blockAdapter.addBlock(block);
        recyclerView.scrollToPosition(blocks.size() - 1);
        // Saved right away, like every other change, so the server gets the full list including
        // this block.
        saveMessage();
    }

    /**
     * Any MIME type is offered but only openable content, so FileUtils can later open a stream for
     * it; the result returns under REQUEST_CODE_SELECT_MEDIA.
     */
    private void selectMedia() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Media"), REQUEST_CODE_SELECT_MEDIA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent is ignored.
        if (requestCode == REQUEST_CODE_SELECT_MEDIA && resultCode == RESULT_OK && data != null) {
            uploadMedia(data.getData());
        }
    }

    /**
     * The address that the server answers for the upload becomes a new image block.
     */
    private void uploadMedia(Uri uri) {
        // The content is first copied into the cache dir because the multipart body is built from
        // a File; any failure there is printed and nothing is sent.
        try {
            File file = FileUtils.getFileFromUri(this, uri);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-file"), file);
            // The part goes under the form field name file, carrying the picked item's display
            // name.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            mTService.saveMedia(fileToUpload).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // An error status adds nothing and shows no toast; only a transport failure
                    // reaches onFailure below.
                    if (response.isSuccessful()) {
                        try {
                            Block block = new Block();
                            block.type = "image";
                            // The whole body is read as plain text and kept unchanged as the
                            // block's content.
                            block.content = response.body().string();
                            blockAdapter.addBlock(block);
                            saveMessage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(MessagingActivity.this, "بارگذاری انجام نشد", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the whole list as JSON, with the markers of text blocks turned back into server words.
     */
    private void saveMessage() {
        // Each block is copied so the marker replacement never changes the blocks on screen, which
        // keep the user form of the markers. For example, a text block holding name_user_format
        // twice is sent with both as name_server_format, since replace swaps every match; image
        // blocks pass through unchanged.
        List<Block> toSave = new ArrayList<>();
        for (Block block : blocks) {
            Block copy = new Block();
            copy.type = block.type;
            copy.content = block.content;
            if (copy.type.equals("text")) {
                copy.content = copy.content.replace(name_user_format, name_server_format);
                copy.content = copy.content.replace(family_user_format, family_server_format);
                copy.content = copy.content.replace(organ_user_format, organ_server_format);
                copy.content = copy.content.replace(phone_user_format, phone_server_format);
            }
            toSave.add(copy);
        }
        // The list goes as one JSON string; an error status and a transport failure each show
        // their own toast, and success is silent.
        mTService.saveMessage(new Gson().toJson(toSave)).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (!response.isSuccessful()) {
                    Toast.makeText(MessagingActivity.this, "مشکلی هست", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                Toast.makeText(MessagingActivity.this, "ذخیره نشد", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The marker picked in the bottom sheet goes into the field at the cursor.
     */
    @Override
    public void onItemClick(String item) {
        // getSelectionStart is -1 when the field has no cursor, and Math.max turns that into 0 so
        // the marker goes at the start. With the cursor at 5 the marker lands after the fifth
        // character; only the start is used, so selected text is kept and not replaced.
        edtMessage.getText().insert(Math.max(edtMessage.getSelectionStart(), 0), item);
    }

    /**
     * The Next menu exists only on the first round; otherwise the menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isFirstRound) {
            getMenuInflater().inflate(R.menu.next, menu);
            SetFont setFont = new SetFont(this);
            for (int i = 0; i < menu.size(); i++) {
                setFont.vazir(menu.getItem(i));
            }
        }
        return true;
    }

    /**
     * Home only appears on later rounds. Next passes first_round on so the following screen keeps
     * the first-round flow, and this screen stays open behind it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_next:
                Intent intent = new Intent(this, LetsFinishItActivity.class);
                intent.putExtra("first_round", true);
                startActivity(intent);
                break;
        }
        return true;
    }

    /**
     * Error types reported through the listener are not acted on here.
     */
    @Override
    public void errorType(String type) {
    }
}
