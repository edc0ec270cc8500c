package com.sw.chatgpt;

/**
 * This is used to trigger data binding generation for libraries using it.
 */
public class DataBindingTriggerClass {
}
