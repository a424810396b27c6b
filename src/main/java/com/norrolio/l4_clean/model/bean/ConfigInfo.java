package com.norrolio.l4_clean.model.bean;

/**
 * Returned by ApiService; no screen reads its fields yet.
 */
public class ConfigInfo {
}
