package ocr;

import com.valtaza.imgocr.api.ImgOcrApi;

/** Stand-in for the OCR module's entry (com.valtaza.imgocr, not to be had): the service the app set up. */
public class ImgOcrEntry {
    public static ImgOcrApi ocrService;
}
