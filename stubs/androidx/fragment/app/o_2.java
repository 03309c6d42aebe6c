// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment), under its obfuscated name o_2.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment: the fragment manager (a0_2) attaches it to its host and drives its lifecycle. */
public class o_2 {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** mCalled: set by the base lifecycle methods. */
    public boolean J;
    int state = INITIALIZING;
    r host;
    a0_2 manager;
    int containerId;
    String tag;
    ViewGroup container;
    View view;
    Bundle arguments;
    o_2 target;

    /** setArguments */
    public void q0(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** setTargetFragment */
    public void r0(o_2 fragment) {
        target = fragment;
    }

    /** getActivity */
    public final r D() {
        return host;
    }

    /** getContext */
    public final Context F() {
        return host;
    }

    /** getParentFragmentManager */
    public final a0_2 H() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    /** requireActivity */
    public final r l0() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final r requireActivity() {
        return l0();
    }

    /** requireContext */
    public final Context n0() {
        return l0();
    }

    public final Context requireContext() {
        return n0();
    }

    /** requireView */
    public final View o0() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    public final View requireView() {
        return o0();
    }

    public final View getView() {
        return view;
    }

    /** onCreate */
    public void R(Bundle savedInstanceState) {
        J = true;
    }

    /** onCreateView */
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void b0(View view, Bundle savedInstanceState) {
    }

    /** onStart */
    public void Z() {
        J = true;
    }

    /** onResume */
    public void X() {
        J = true;
    }

    /** onPause */
    public void W() {
        J = true;
    }

    public void onStop() {
        J = true;
    }

    public void onDestroyView() {
        J = true;
    }

    public void onDestroy() {
        J = true;
    }
}
