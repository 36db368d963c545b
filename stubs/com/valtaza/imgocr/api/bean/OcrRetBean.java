package com.valtaza.imgocr.api.bean;

import java.util.List;

/** Stand-in for the OCR module's result (com.valtaza.imgocr, not to be had): the recognised lines. */
public class OcrRetBean {
    public List<Word> words_result;

    public static class Word {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
