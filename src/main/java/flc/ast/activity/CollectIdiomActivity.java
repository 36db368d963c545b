/*
 * A sub-page that shows IdiomCollectFragment and loads no data of its own.
 */
package flc.ast.activity;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.idiom.IdiomCollectFragment;

public class CollectIdiomActivity extends BaseIdiomSubPageActivity {

    @Override
    public void initData() {
    }

    @Override
    public Fragment getFragment() {
        return new IdiomCollectFragment();
    }
    
}
