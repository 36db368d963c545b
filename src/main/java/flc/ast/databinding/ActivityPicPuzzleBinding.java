/*
 * Abstract binding for a puzzle screen holding an included top-bar binding, a puzzle view and a
 * list view as public final fields set in the constructor. Its parent is told about one observed
 * field, which the subclass uses as slot 0 for the include.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleView;

public abstract class ActivityPicPuzzleBinding extends ViewDataBinding {
  public final IncludeTopBinding includeTop;

  public final PuzzleView puzzleView;

  public final RecyclerView recyclerView;

  public ActivityPicPuzzleBinding(DataBindingComponent bindingComponent, View root,
      IncludeTopBinding includeTop, PuzzleView puzzleView, RecyclerView recyclerView) {
    super((Object) bindingComponent, root, 1);
    this.includeTop = includeTop;
    this.puzzleView = puzzleView;
    this.recyclerView = recyclerView;
  }
}
