/*
 * Hand-written binding for the main screen. It keeps only the root and looks up views when the
 * view model arrives, then subscribes them to the view model's fields.
 */
package core.app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.normelio.bone.sairank.SaiRankViewModel;
import com.ymt.youmitao.yt.R;

/**
 * Binding of layout activity_main to SaiRankViewModel (variable 10): the loading and error views
 * follow the placeholders, the lists show the blocks and words, and retry runs retryCommand.
 */
public class MainBinding extends ViewDataBinding {
    private final View root;

    public MainBinding(View root) {
        this.root = root;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 10) {
            return false;
        }
        SaiRankViewModel viewModel = (SaiRankViewModel) value;
        Bindings.visible(root.findViewById(R.id.block_loading), viewModel.showBlockPlaceholder);
        Bindings.visible(root.findViewById(R.id.error_view), viewModel.showPlaceholder);
        // retryCommand is read when the click happens, not when the listener is set.
        root.findViewById(R.id.retry).setOnClickListener(v -> viewModel.retryCommand.execute());
        TextView blocks = root.findViewById(R.id.blocks);
        TextView words = root.findViewById(R.id.words);
        // Each list replaces the whole text, one item per line through toString; two blocks named
        // A and B show as A, a newline, then B.
        viewModel.blocks.observeForever(list -> blocks.setText(TextUtils.join("\n", list)));
        viewModel.wordList.observeForever(list -> words.setText(TextUtils.join("\n", list)));
        return true;
    }
}
