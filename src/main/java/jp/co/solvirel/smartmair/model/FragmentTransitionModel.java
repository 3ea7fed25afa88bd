/*
 * Immutable description of one screen-transition request: the target fragment type, how to
 * transition, a language string and whether to empty the back stack first. Every field is set once
 * in the constructor and only read back, with no null checks. Any null type or language passed in
 * therefore reaches whoever reads the model.
 */
package jp.co.solvirel.smartmair.model;

import jp.co.solvirel.smartmair.util.FragmentTransitionHandler;

/**
 * 画面遷移の指定: which screen, how, in which language
 */
public class FragmentTransitionModel {

    private final FragmentTransitionHandler.FragmentType fragmentType;
    private final FragmentTransitionHandler.TransitionType transitionType;
    private final String language;
    // 遷移前にバックスタックを空にするか
    private final boolean isClearBackStack;

    public FragmentTransitionModel(final FragmentTransitionHandler.FragmentType fragmentType,
                                   final FragmentTransitionHandler.TransitionType transitionType,
                                   final String language, final boolean isClearBackStack) {
        this.fragmentType = fragmentType;
        this.transitionType = transitionType;
        this.language = language;
        this.isClearBackStack = isClearBackStack;
    }

    public FragmentTransitionHandler.FragmentType getFragmentType() {
        return fragmentType;
    }

    public FragmentTransitionHandler.TransitionType getTransitionType() {
        return transitionType;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isClearBackStack() {
        return isClearBackStack;
    }
}
