package com.valtaza.imgocr.api;

import java.util.List;

/**
 * Stand-in for the OCR module's result callback (com.valtaza.imgocr, not to be had): msg tells
 * why there is no result when list is null; list holds the recognised OcrRetBean.Word lines.
 */
public interface OcrRetCallback {
    void onResult(String msg, List list);
}
