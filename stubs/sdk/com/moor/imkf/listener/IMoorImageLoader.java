// Stand-in for the 7moor customer-service SDK (not served here): the image-loader type that KfStartHelper.setImageLoader takes; the stand-in never loads images, so it asks for no methods.
package com.moor.imkf.listener;

public interface IMoorImageLoader {
}
