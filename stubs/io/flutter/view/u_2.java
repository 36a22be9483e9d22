// Stand-in for Flutter's surface lifecycle enum (obfuscated name io.flutter.view.u_2).
package io.flutter.view;

public enum u_2 {
    manual
}
