/*
 * Lists the user's custom strings and acts as the passive view for StringPickerPresenter. The
 * presenter owns the list and hands that same List to showWords, so WordAdapter reads the
 * presenter's data directly. Each presenter change must therefore be followed by the matching
 * notify call here. Swipe and drag go through ItemMoveCallback, and row taps open an edit dialog.
 * The add and edit dialogs share one inflated dialogView, and their buttons are wired to the
 * presenter.
 */
package com.lansano.wimini.activity.popup;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.R;
import com.lansano.wimini.views.FaceContainerView;

import java.util.Collections;
import java.util.List;

public class StringPickerActivity extends AppCompatActivity implements StringPickerView {

    StringPickerPresenter presenter;
    KeyboardComponents wordStore;
    LayoutInflater inflater;
    /**
     * Empty until loadWords runs, so the adapter can report zero rows before then.
     */
    List words = Collections.emptyList();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private AlertDialog dialog;

    private android.view.View dialogView;
    FaceContainerView faceContainer;
    EditText editText;

    private Button faceButton;
    private TextView addTextView;


    /**
     * Inflated once with no parent and reused by both dialogs; the face panel sends its input to
     * the keyboard controller of wordStore.
     */
    private void setupDialogView() {
        dialogView = inflater.inflate(R.layout.user_def_word_layout, null);
        faceButton = (Button) dialogView.findViewById(R.id.face);
        faceContainer = (FaceContainerView) dialogView.findViewById(R.id.face_container);
        editText = (EditText) dialogView.findViewById(R.id.et_def);

        faceContainer.setInputHandler(wordStore.getKeyboardController());
        faceButton.setOnClickListener(new FaceToggleListener(this));
    }

    @Override
    public void scrollToTop() {
        // The presenter adds words at index 0, so this notifies that insert and then scrolls so
        // the new row is visible.
        adapter.notifyItemInserted(0);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void removeItem(int index) {
        adapter.notifyItemRemoved(index);
    }

    @Override
    public void moveItem(int moved, int target) {
        adapter.notifyItemMoved(moved, target);
    }

    @Override
    public void updateItem(int index, String word) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public void showEditDialog(String word) {
        // Each dialog opens with the face panel hidden and the field holding the word being
        // edited.
        faceContainer.setVisibility(View.GONE);
        editText.setText(word);
        // The buttons get null listeners here and real ones after show(), because getButton
        // returns buttons only once the dialog is shown. With listeners set that way, a click no
        // longer closes the dialog by itself, so a failed check leaves it open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setPositiveButton("保存", null)
                .setNegativeButton("取消", null)
                .setNeutralButton("删除", null);
        // dialogView is still attached to the previous dialog's layout, and a view can have only
        // one parent, so it must be detached before setView adds it again.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeAllViews();
        }
        builder.setView(dialogView);
        builder.setTitle("               自定义字符");
        dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SaveClickListener(this));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(this));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DeleteClickListener(this));
    }

    @Override
    public void showWords(List words) {
        this.words = words;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissDialog() {
        // The null check makes repeated calls harmless; the presenter calls this both after a
        // valid save and from the cancel buttons.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showAddDialog() {
        faceContainer.setVisibility(View.GONE);
        editText.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setPositiveButton("添加", null)
                .setNegativeButton("取消", null);
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeAllViews();
        }
        builder.setView(dialogView);
        builder.setTitle("               自定义字符");
        dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SubmitAddListener(this));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manstr);

        Toolbar toolbar = (Toolbar) findViewById(R.id.man_str_toolbar);
        setSupportActionBar(toolbar);


        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.app_name);

        wordStore = KeyboardFactory.getOrCreate(this.getApplicationContext());

        inflater = getLayoutInflater();
        presenter = new StringPickerPresenter(this);

        recyclerView = (RecyclerView) findViewById(R.id.listView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter must exist before loadWords, because loadWords calls showWords, which
        // notifies it.
        adapter = new WordAdapter(this);
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemMoveCallback(presenter)).attachToRecyclerView(recyclerView);

        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).build());

        presenter.loadWords();
        // setupDialogView needs inflater and wordStore, and both are set above.
        setupDialogView();

        dialog = null;

        addTextView = (TextView) findViewById(R.id.textView);
        addTextView.setOnClickListener(new AddButtonListener(this));

    }
}
