/*
 * Contract for a component that handles a back press when it is forwarded to it.
 */
package app.callbacks;

public interface BackPressedListener {
    void onBackPressed();
}
