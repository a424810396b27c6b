// Stand-in for the base library's application config (not the original; empty, the app sets nothing on it).
package com.norrolio.arad;

public class AradApplicationConfig {
}
