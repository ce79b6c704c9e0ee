// Stand-in for the UI engine's accessibility bridge.
package io.flutter.view;
public class l_2 {
}
