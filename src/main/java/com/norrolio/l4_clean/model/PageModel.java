package com.norrolio.l4_clean.model;

/**
 * A page of a paged list answer; only ApiService names it so far.
 */
public class PageModel<T> {
}
