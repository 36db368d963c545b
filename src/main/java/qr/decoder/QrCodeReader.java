/*
 * Decodes one QR code from the image's black matrix and returns it as a Result. With the
 * PURE_BARCODE hint it assumes the image holds only the symbol: it measures the module size on the
 * top-left finder and reads one pixel per module. Otherwise it scans rows for finder patterns,
 * keeps three, derives the side length and version, looks for an alignment pattern, and samples
 * the grid through a perspective transform. Both paths hand the module grid to resultDecoder and
 * then wrap the text, raw bytes, points and available metadata into the Result. Points are swapped
 * when the decoder reports a mirrored code.
 */
package qr.decoder;

import app.callback.ConfirmDialogCallback;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.DialogListener;
import barcode.DialogListener2;
import barcode.InterstitialAdHolder;
import barcode.NativeAdListenerHolder;
import barcode.Result;
import barcode.ResultPointCallback;
import barcode.RewardAdHolder;

import common.BitMatrix;
import common.DecoderResult;
import common.PerspectiveTransform;

import decoding.Decoder;

import detector.FinderPattern;
import detector.FinderPatternFinder;
import detector.PatternComparator;

import qrcode.MirrorMarker;
import qrcode.Version;

import sampling.GridSampler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;

public final class QrCodeReader implements DialogListener2 {

    /**
     * Shared zero-length array for the pure path; having no elements, it is never touched by the
     * mirrored-code swap, which needs at least three points.
     */
    public static final RewardAdHolder[] EMPTY_POINTS = new RewardAdHolder[0];

    /**
     * One Decoder is kept in a field and reused by every decode call.
     */
    public final Decoder resultDecoder = new Decoder(2);

    @Override
    public final Result decode(ConfirmDialogCallback image, EnumMap hints)
            throws NativeAdListenerHolder, DialogListener {

        DecoderResult decoderResult;
        RewardAdHolder[] points;
        // Only the presence of PURE_BARCODE matters, and its value is never read.
        if (hints != null
                && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            // Both corners are read as {x, y}, and together they bound the symbol.
            int[] leftTopBlack = bits.getTopLeft();
            int[] rightBottomBlack = bits.getBottomRight();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw DialogListener.NOT_FOUND;
            }

            // Walk the diagonal from the top-left corner across five color changes to measure the module size
            int scanX = leftTopBlack[0];
            int scanY = leftTopBlack[1];
            int transitions = 0;
            // inBlack starts true because the walk begins on the top-left black pixel. The fifth
            // color change comes where the finder's black, white, black, white and black runs (1,
            // 1, 3, 1, 1 modules) end, 7 modules along the diagonal.
            boolean inBlack = true;
            int width;
            int height;
            while (true) {
                width = bits.width;
                height = bits.height;
                if (scanX >= width || scanY >= height) {
                    break;
                }
                if (inBlack != bits.get(scanX, scanY)) {
                    if (++transitions == 5) {
                        break;
                    }
                    inBlack = !inBlack;
                }
                scanX++;
                scanY++;
            }
            // Reaching the image edge before the fifth change leaves scanX or scanY at the bound,
            // so no full finder pattern lay on the diagonal.
            if (scanX == width || scanY == height) {
                throw DialogListener.NOT_FOUND;
            }

            int left = leftTopBlack[0];
            // For example, left 10 with the fifth change at scanX 31 gives 21 / 7 = 3 pixels per
            // module.
            float moduleSize = (scanX - left) / 7.0f;

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int right = rightBottomBlack[0];

            // Sanity check!
            if (left >= right || top >= bottom) {
                throw DialogListener.NOT_FOUND;
            }

            if (bottom - top != right - left) {
                // Special case, where bottom-right module wasn't black so we found something else in the last row
                // Assume it's a square, so use height as the width
                right = left + (bottom - top);
                if (right >= width) {
                    // Abort if that would not make sense -- off image
                    throw DialogListener.NOT_FOUND;
                }
            }

            // With moduleSize 3, left 10 and right 72, the width is (72 - 10 + 1) / 3 = 21
            // modules; width and height must round to the same positive count.
            int matrixWidth = Math.round((right - left + 1) / moduleSize);
            int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw DialogListener.NOT_FOUND;
            }
            if (matrixHeight != matrixWidth) {
                // Only possibly decode square regions
                throw DialogListener.NOT_FOUND;
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module. Just in case the image is a
            // little off, this will help recover.
            int nudge = (int) (moduleSize / 2.0f);
            // A moduleSize of 3 gives a nudge of 1 (1.5 truncated), so sampling starts at pixel 11
            // instead of 10.
            top += nudge;
            left += nudge;

            // But careful that this does not sample off the edge
            // "right" is the farthest-right valid pixel location -- right+1 is not necessarily
            // This is positive by how much the inner x loop below would be too large
            int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
            // Continuing the example: 11 + (int)(20 * 3) - 72 = -1, so there is no shift. A
            // positive overshoot no larger than the nudge is taken back by moving left.
            if (nudgedTooFarRight > 0) {
                if (nudgedTooFarRight > nudge) {
                    // Neither way fits; abort
                    throw DialogListener.NOT_FOUND;
                }
                left -= nudgedTooFarRight;
            }
            // See logic above
            int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
            if (nudgedTooFarDown > 0) {
                if (nudgedTooFarDown > nudge) {
                    // Neither way fits; abort
                    throw DialogListener.NOT_FOUND;
                }
                top -= nudgedTooFarDown;
            }

            // Now just read off the bits
            BitMatrix matrix = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                // Each module is read from a single pixel, offset from the nudged corner by a
                // truncated multiple of moduleSize, with no averaging over the module.
                int iOffset = top + (int) (y * moduleSize);
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.get(left + (int) (x * moduleSize), iOffset)) {
                        matrix.set(x, y);
                    }
                }
            }
            // The decoder gets the module grid rather than image pixels, and no finder points are
            // reported on this path.
            decoderResult = this.resultDecoder.decodeBitMatrix(matrix, hints);
            points = EMPTY_POINTS;
        } else {
            //采样
            BitMatrix bits = image.getBlackMatrix();
            //采样检测
            ConfirmDialogCallback detector = new ConfirmDialogCallback(bits, 9);
            // The callback is optional: with no hints or no entry it stays null, and the same
            // value is given to both detector and finder.
            ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            detector.resultPointCallback = resultPointCallback;
            //先找到定位点进行定位
            FinderPatternFinder finder = new FinderPatternFinder(bits, resultPointCallback);
            //根据提示判断是否尝试特殊方式检测
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            int maxI = bits.height;
            int maxJ = bits.width;
            // Sets the row step: a 1000-row image gives 3000 / 388 = 7, while images under 388
            // rows or a TRY_HARDER hint scan every third row.
            int iSkip = (3 * maxI) / 388;
            if (iSkip < 3 || tryHarder) {
                iSkip = 3;
            }

            boolean done = false;
            int[] stateCount = new int[5];
            // Rows start at iSkip - 1 and advance by iSkip, which later steps may shrink to 2 or
            // set from a found pattern's first run.
            for (int i = iSkip - 1; i < maxI && !done; i += iSkip) {
                FinderPatternFinder.clearCounts(stateCount); // 数据初始化
                // stateCount holds the lengths of the black, white, black, white and black runs;
                // even states count black and odd states count white.
                int currentState = 0;
                for (int j = 0; j < maxJ; j++) {
                    if (bits.get(j, i)) {
                        // 判断当前点对应位置的颜色是黑色还是白色
                        if ((currentState & 1) == 1) {
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else { // 遇到白色的是判断是否检测到了
                        if ((currentState & 1) == 0) {
                            if (currentState == 4) {
                                if (FinderPatternFinder.isValidRatio(stateCount)) {
                                    // 看下三个黑色矩形块边的大小占比是否做QR码标准
                                    if (finder.foundCenter(i, j, stateCount)) {
                                        // Once a row skip has been made, each further hit only
                                        // checks whether enough confirmed centers exist to stop
                                        // scanning.
                                        if (finder.hasSkipped) {
                                            done = finder.haveMultiplyConfirmedCenters();
                                        } else {
                                            ArrayList possibleCenters = finder.possibilities;
                                            // Before any skip, the first two centers seen at least
                                            // twice let the scan jump ahead by half of |dx| - |dy|
                                            // between them.
                                            int rowSkip = 0;
                                            if (possibleCenters.size() > 1) {
                                                FinderPattern firstConfirmedCenter = null;
                                                int size = possibleCenters.size();
                                                int k = 0;
                                                while (true) {
                                                    if (k >= size) {
                                                        break;
                                                    }
                                                    Object next = possibleCenters.get(k);
                                                    k++;
                                                    FinderPattern center = (FinderPattern) next;
                                                    if (center.count >= 2) {
                                                        if (firstConfirmedCenter == null) {
                                                            firstConfirmedCenter = center;
                                                        } else {
                                                            finder.hasSkipped = true;
                                                            // For example, centers at (50, 50) and (150, 52)
                                                            // give (100 - 2) / 2 = 49 rows.
                                                            rowSkip = (int) (Math.abs(firstConfirmedCenter.x - center.x) - Math.abs(firstConfirmedCenter.y - center.y)) / 2;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // With rowSkip 49 and a 9-px center run, i gains 49 -
                                            // 9 - 2 = 38 extra rows, and setting j to maxJ - 1
                                            // ends the current row.
                                            if (rowSkip > stateCount[2]) {
                                                i += rowSkip - stateCount[2] - 2;
                                                j = maxJ - 1;
                                            }
                                        }
                                        // After a hit the counts restart, and the row step drops
                                        // to 2, which makes the rows near a found pattern scanned
                                        // densely.
                                        FinderPatternFinder.clearCounts(stateCount);
                                        currentState = 0;
                                        iSkip = 2;
                                    } else {
                                        // 没检测到，设计上是要保持一个黑一白的，目的是为了寻找第一个黑点，好入state=0的逻辑继续处理
                                        stateCount[0] = stateCount[2];
                                        stateCount[1] = stateCount[3];
                                        stateCount[2] = stateCount[4];
                                        stateCount[3] = 1;
                                        stateCount[4] = 0;
                                        // Shifting by two keeps the last black, white and black
                                        // runs plus the current white pixel, so a pattern that
                                        // starts at the old third run can still be found; state 3
                                        // resumes in its second white run.
                                        currentState = 3;
                                    }
                                } else {
                                    // 没检测到，设计上是要保持一个黑一白的，目的是为了寻找第一个黑点，好入state=0的逻辑继续处理
                                    stateCount[0] = stateCount[2];
                                    stateCount[1] = stateCount[3];
                                    stateCount[2] = stateCount[4];
                                    stateCount[3] = 1;
                                    stateCount[4] = 0;
                                    currentState = 3;
                                }
                            } else {
                                // 黑白黑白...这样下去，找后面的白点继续段序交替排列的
                                currentState++;
                                stateCount[currentState]++;
                            }
                        } else {
                            // Still in a white run, so that run grows.
                            stateCount[currentState]++;
                        }
                    }
                }
                // A pattern that touches the right edge never meets a closing white pixel, so the
                // row's last runs are tested here with maxJ as the column.
                if (FinderPatternFinder.isValidRatio(stateCount)) {
                    if (finder.foundCenter(i, maxJ, stateCount)) {
                        // After a hit at the edge, the next row step becomes the width of the
                        // first black run.
                        iSkip = stateCount[0];
                        if (finder.hasSkipped) {
                            done = finder.haveMultiplyConfirmedCenters();
                        }
                    }
                }
            }
            ArrayList possibleCenters = finder.possibilities;
            int size = possibleCenters.size();
            // Three finder patterns are needed, so fewer candidates abort.
            if (size < 3) {
                throw DialogListener.NOT_FOUND;
            }
            if (size > 3) {
                // Drop candidates whose module size is far from the average
                float totalModuleSize = 0.0f;
                float squareModuleSizeSum = 0.0f;
                int size2 = possibleCenters.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Object obj = possibleCenters.get(i2);
                    float estimated = ((FinderPattern) obj).estimatedModuleSize;
                    totalModuleSize += estimated;
                    squareModuleSizeSum += estimated * estimated;
                }
                float f = size;
                float average = totalModuleSize / f;
                float stdDev = (float) Math.sqrt(squareModuleSizeSum / f - average * average);
                Collections.sort(possibleCenters, new PatternComparator(average, 1));
                // For example, sizes 3, 3, 3 and 6 give an average of 3.75 and a deviation of
                // about 1.30. The limit is max(0.75, 1.30) = 1.30, so the 6 (off by 2.25) is
                // dropped and each 3 (off by 0.75) stays.
                float limit = Math.max(0.2f * average, stdDev);
                // Removal stops as soon as three candidates remain, and i3-- rechecks the slot the
                // next element shifted into.
                for (int i3 = 0; i3 < possibleCenters.size() && possibleCenters.size() > 3; i3++) {
                    if (Math.abs(((FinderPattern) possibleCenters.get(i3)).estimatedModuleSize - average) > limit) {
                        possibleCenters.remove(i3);
                        i3--;
                    }
                }
            }
            // If more than three remain, they are sorted with PatternComparator around a fresh
            // average and only the first three are kept.
            if (possibleCenters.size() > 3) {
                float totalModuleSize2 = 0.0f;
                int size3 = possibleCenters.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    Object obj2 = possibleCenters.get(i4);
                    totalModuleSize2 += ((FinderPattern) obj2).estimatedModuleSize;
                }
                float average3 = totalModuleSize2 / possibleCenters.size();
                Collections.sort(possibleCenters, new PatternComparator(average3, 0));
                possibleCenters.subList(3, possibleCenters.size()).clear();
            }
            FinderPattern[] patternInfo = new FinderPattern[]{
                    (FinderPattern) possibleCenters.get(0),
                    (FinderPattern) possibleCenters.get(1),
                    (FinderPattern) possibleCenters.get(2),
            };
            // orderBestPatterns rearranges the array so that indexes 0, 1 and 2 are read as
            // bottom-left, top-left and top-right.
            RewardAdHolder.orderBestPatterns(patternInfo);
            FinderPattern bottomLeft = patternInfo[0];
            FinderPattern topLeft = patternInfo[1];
            FinderPattern topRight = patternInfo[2];
            float moduleSizeRight = detector.calculateModuleSize(topLeft, topRight);
            // The module size averages the estimates along the top edge and the left edge.
            float moduleSize = (detector.calculateModuleSize(topLeft, bottomLeft) + moduleSizeRight) / 2.0f;
            if (moduleSize < 1.0f) {
                throw DialogListener.NOT_FOUND;
            }
            int topDimension = GridSampler.round(RewardAdHolder.distance(topLeft, topRight) / moduleSize);
            // The rounded counts of modules between centers along the top and left edges are
            // averaged.
            int modulesBetweenCenters = (GridSampler.round(RewardAdHolder.distance(topLeft, bottomLeft) / moduleSize) + topDimension) / 2;
            // Finder centers sit 3.5 modules inside the edges, so the center spacing plus 7
            // estimates the side. QR sides are 17 + 4 × version, which is always 1 mod 4.
            int dimension = modulesBetweenCenters + 7;

            // Rounding errors of one module are corrected here. Remainder 0 adds one module (13 +
            // 7 = 20 becomes 13 + 8 = 21), remainder 2 removes one (15 + 7 = 22 becomes 21), and
            // remainder 3 is rejected (16 + 7 = 23).
            int remainder = dimension & 3;
            if (remainder != 0) {
                if (remainder == 2) {
                    dimension = modulesBetweenCenters + 6;
                } else if (remainder == 3) {
                    throw DialogListener.NOT_FOUND;
                }
            } else {
                dimension = modulesBetweenCenters + 8;
            }
            if (dimension % 4 != 1) {
                throw NativeAdListenerHolder.getFormatInstance();
            }
            Version provisionalVersion;
            try {
                // Side 21 gives version 1 and side 25 gives version 2; a number that Version
                // rejects is reported as a format error.
                provisionalVersion = Version.getVersionForNumber((dimension - 17) / 4);
            } catch (IllegalArgumentException e) {
                throw NativeAdListenerHolder.getFormatInstance();
            }
            int modulesBetweenFPCenters = provisionalVersion.factor * 4 + 10;
            int alignmentCount = provisionalVersion.alignmentCenters.length;
            float topLeftX = topLeft.x;
            float topLeftY = topLeft.y;
            float topRightX = topRight.x;
            float topRightY = topRight.y;
            float bottomLeftX = bottomLeft.x;
            float bottomLeftY = bottomLeft.y;
            RewardAdHolder alignmentPattern = null;
            // Only versions with alignment centers are searched, and otherwise alignmentPattern
            // stays null.
            if (alignmentCount > 0) {
                // This is the fourth corner of the parallelogram through the three finder centers.
                float bottomRightX = topRightX - topLeftX + bottomLeftX;
                float bottomRightY = topRightY - topLeftY + bottomLeftY;
                // correction moves the estimate from the top-left center toward that corner but
                // stops 3 modules short; with modulesBetweenFPCenters 18 it is 1 - 3/18 ≈ 0.833.
                float correction = 1.0f - (3.0f / modulesBetweenFPCenters);
                int estAlignmentX = (int) (topLeftX + (correction * (bottomRightX - topLeftX)));
                int estAlignmentY = (int) (topLeftY + (correction * (bottomRightY - topLeftY)));
                // The search tries allowances of 4, 8 and 16 around the estimate. The first
                // success ends the loop, and if all three fail the pattern stays null.
                for (int i6 = 4; i6 <= 16; i6 <<= 1) {
                    try {
                        alignmentPattern = detector.findAlignmentInRegion(moduleSize, (float) i6, estAlignmentX, estAlignmentY);
                        break;
                    } catch (DialogListener unused) {
                        // not found here; retry with a larger allowance
                    }
                }
            }

            // Finder centers lie 3.5 modules in from the edges, so on a side of 25 the far centers
            // sit at 21.5.
            float dimMinusThree = dimension - 3.5f;
            float alignmentX;
            float alignmentY;
            float sourceBottomRight;
            // With an alignment pattern, the fourth source point moves 3 modules further in (18.5
            // for side 25). Without one, the extrapolated point is matched to the corner position
            // at dimension - 3.5.
            if (alignmentPattern != null) {
                alignmentX = alignmentPattern.x;
                alignmentY = alignmentPattern.y;
                sourceBottomRight = dimMinusThree - 3.0f;
            } else {
                alignmentX = topRightX - topLeftX + bottomLeftX;
                alignmentY = topRightY - topLeftY + bottomLeftY;
                sourceBottomRight = dimMinusThree;
            }

            // Get the BitMatrix
            BitMatrix bits2 = GridSampler.sampleGrid(
                    bits,
                    dimension,
                    dimension,
                    PerspectiveTransform.quadToQuad(
                            3.5f,
                            3.5f,
                            dimMinusThree,
                            3.5f,
                            sourceBottomRight,
                            sourceBottomRight,
                            3.5f,
                            dimMinusThree,
                            topLeft.x,
                            topLeft.y,
                            topRight.x,
                            topRight.y,
                            alignmentX,
                            alignmentY,
                            bottomLeft.x,
                            bottomLeft.y));
            // Special points list will contain only the finder and the alignment pattern
            points = alignmentPattern == null ? new RewardAdHolder[]{bottomLeft, topLeft, topRight} : new RewardAdHolder[]{bottomLeft, topLeft, topRight, alignmentPattern};
            // The sampled module grid goes to the same decoder that the pure path uses.
            decoderResult = this.resultDecoder.decodeBitMatrix(bits2, hints);
        }

        Object highLevelDecoding = decoderResult.other;
        // The decoder marks a mirrored symbol through its other field.
        if (highLevelDecoding instanceof MirrorMarker) {
            // Mirrored code: swap the first and third points
            if (points.length >= 3) {
                // Swapping indexes 0 and 2 exchanges bottom-left and top-right; the length check
                // leaves EMPTY_POINTS alone.
                RewardAdHolder temp = points[0];
                points[0] = points[2];
                points[2] = temp;
            }
        }

        Result result = new Result(
                (String) decoderResult.text,
                (byte[]) decoderResult.rawBytes,
                points,
                BarcodeFormat.QR_CODE);
        ArrayList byteSegments = (ArrayList) decoderResult.byteSegments;
        // Metadata is attached only for values the decoder filled in.
        if (byteSegments != null) {
            result.putMetadata(InterstitialAdHolder.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(InterstitialAdHolder.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sequence and parity must both be non-negative before either one is attached.
        if (decoderResult.structuredAppendParity >= 0
                && decoderResult.structuredAppendSequence >= 0) {
            result.putMetadata(InterstitialAdHolder.STRUCTURED_APPEND_SEQUENCE,
                    decoderResult.structuredAppendSequence);
            result.putMetadata(InterstitialAdHolder.STRUCTURED_APPEND_PARITY,
                    decoderResult.structuredAppendParity);
        }
        return result;
    }

    /**
     * decode builds its finder, detector and run counts afresh on each call and keeps only
     * resultDecoder as a field.
     */
    @Override
    public final void reset() {
        // do nothing
    }

}
