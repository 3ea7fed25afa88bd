package jp.co.solvirel.smartmair.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * 画面Fragmentの基底クラス
 */
public class FragmentBase extends Fragment {
}
