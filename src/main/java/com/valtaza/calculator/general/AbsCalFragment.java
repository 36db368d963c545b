/*
 * Shared calculator logic: the subclass provides every key and view through the getters, and
 * initView routes all key clicks to onClickCallback. That method edits mExpression one key at a
 * time. equal passes the text to the static evaluate and records mResult on success. The next key
 * then decides whether the result carries on. The change key flips the saved science-calculator
 * preference.
 */
package com.valtaza.calculator.general;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valtaza.calculator.R;
import com.valtaza.calculator.util.CalPrefUtil;

import java.math.BigDecimal;
import java.math.MathContext;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The calculator: the subclass hands over its keys and views through the getters. The keys build
 * an expression of numbers and + − × ÷ in the function view; equals works it out, × and ÷ before
 * + and −, and shows "=result" in the equal expression view. A division by zero or a malformed
 * expression goes to showError.
 */
public abstract class AbsCalFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    /**
     * The Unicode plus, minus, times and division signs; an ASCII hyphen is not an operator, which
     * matters for negative results.
     */
    private static final String OPERATORS = "+−×÷";

    /**
     * Mirrors the function view; it never begins with an operator, because an operator pressed on
     * an empty expression is dropped.
     */
    private final StringBuilder mExpression = new StringBuilder();
    /**
     * The last result shown, or null once a key after equals has been handled.
     */
    private String mResult;

    @Override
    public void initView() {
        View[] keys = {getNum0(), getNum1(), getNum2(), getNum3(), getNum4(), getNum5(), getNum6(), getNum7(),
                getNum8(), getNum9(), getPoint(), getAdd(), getSub(), getMulti(), getDivide(), getDel(), getAc(), getEqualSign()};
        // Equals, delete and AC go through onClickCallback like every other key.
        for (View key : keys) key.setOnClickListener(this);
        if (getChange() != null) getChange().setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v == getEqualSign()) {
            equal();
            return;
        }
        if (v == getChange()) {
            CalPrefUtil.setScienceCalculatorOrNot(!CalPrefUtil.isScienceCalculator());
            return;
        }
        // Digit keys are identified by the first character of their label, so each digit key's
        // text must start with its digit.
        char key = v == getAdd() ? '+' : v == getSub() ? '−' : v == getMulti() ? '×' : v == getDivide() ? '÷'
                : v == getPoint() ? '.' : v == getDel() ? '<' : v == getAc() ? 'C' : ((TextView) v).getText().charAt(0);
        boolean operator = OPERATORS.indexOf(key) >= 0;
        // After a result a number starts a new expression and an operator goes on from the result.
        if (mResult != null) {
            mExpression.setLength(0);
            // A negative result uses an ASCII hyphen, which stays part of the first number: result
            // -3 followed by × then 2 gives -3×2, which evaluates to -6.
            if (operator) mExpression.append(mResult);
            mResult = null;
        }
        int length = mExpression.length();
        // 0 stands for no previous character and matches no operator.
        char last = length == 0 ? 0 : mExpression.charAt(length - 1);
        // The number currently being typed, after the last operator; for 12+3.4 it is 3.4.
        String number = mExpression.substring(lastOperator(mExpression) + 1);
        if (key == 'C') {
            mExpression.setLength(0);
            // AC also clears the result line.
            getEqualExpressionView().setText("");
        } else if (key == '<') {
            if (length > 0) mExpression.setLength(length - 1);
        } else if (operator) {
            // A second operator replaces the first: 5+ followed by × gives 5×.
            if (OPERATORS.indexOf(last) >= 0) mExpression.setLength(length - 1);
            if (mExpression.length() > 0) mExpression.append(key);
        } else if (key == '.') {
            // Only one point per number, and a point that starts a number gets a leading zero: 5+
            // followed by . gives 5+0.
            if (!number.contains(".")) mExpression.append(number.isEmpty() ? "0." : ".");
        } else {
            mExpression.append(key);
        }
        getFuncView().setText(mExpression);
    }

    private void equal() {
        String expression = mExpression.toString();
        try {
            // 2.50 becomes 2.5 and 1E+1 becomes 10, so the result never shows exponent notation.
            String result = evaluate(expression).stripTrailingZeros().toPlainString();
            getEqualExpressionView().setText("=" + result);
            TextView history = getHistoryView();
            // One history line is added for each successful equals; pressing equals again with the
            // expression unchanged adds the same line again.
            if (history != null) history.append(expression + "=" + result + "\n");
            mResult = result;
        } catch (RuntimeException e) {
            getEqualExpressionView().setText(R.string.cal_error);
            // Cleared so the next key starts a new expression; an empty or operator-ending
            // expression also ends up here.
            mExpression.setLength(0);
            showError(e);
        }
    }

    private static int lastOperator(CharSequence expression) {
        // Returns -1 when there is no operator, so substring(0) in onClickCallback yields the
        // whole expression.
        for (int i = expression.length() - 1; i >= 0; i--) {
            if (OPERATORS.indexOf(expression.charAt(i)) >= 0) return i;
        }
        return -1;
    }

    /**
     * The value of numbers joined by + − × ÷, × and ÷ first. Throws ArithmeticException on a
     * division by zero and NumberFormatException or IndexOutOfBoundsException on a malformed one.
     */
    public static BigDecimal evaluate(String expression) {
        // Splits before and after each operator, so each operator is its own token: 2+3×4 becomes
        // 2, +, 3, ×, 4, with numbers at even indices. An empty expression gives one empty token,
        // which fails to parse.
        String[] tokens = expression.split("(?<=[+−×÷])|(?=[+−×÷])");
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal term = new BigDecimal(tokens[0]);
        char sign = '+';
        for (int i = 1; i < tokens.length; i += 2) {
            char op = tokens[i].charAt(0);
            // A trailing operator leaves no following token, which throws
            // IndexOutOfBoundsException.
            BigDecimal next = new BigDecimal(tokens[i + 1]);
            if (op == '×') {
                term = term.multiply(next);
            } else if (op == '÷') {
                // DECIMAL64 caps the quotient at 16 significant digits, so 1÷3 gives
                // 0.3333333333333333 instead of throwing for a non-terminating result; dividing by
                // 0 still throws.
                term = term.divide(next, MathContext.DECIMAL64);
            } else {
                // A + or − closes the running product using the sign that came before it. For
                // 2+3×4: 2 is added, the term becomes 3, then 12, and the final add gives 14.
                sum = sign == '+' ? sum.add(term) : sum.subtract(term);
                term = next;
                sign = op;
            }
        }
        return sign == '+' ? sum.add(term) : sum.subtract(term);
    }

    /**
     * Called after the error text is shown and the expression is cleared.
     */
    public abstract void showError(Object errorInfo);

    @NonNull
    public abstract View getAc();

    @NonNull
    public abstract TextView getNum0();

    @NonNull
    public abstract TextView getNum1();

    @NonNull
    public abstract TextView getNum2();

    @NonNull
    public abstract TextView getNum3();

    @NonNull
    public abstract TextView getNum4();

    @NonNull
    public abstract TextView getNum5();

    @NonNull
    public abstract TextView getNum6();

    @NonNull
    public abstract TextView getNum7();

    @NonNull
    public abstract TextView getNum8();

    @NonNull
    public abstract TextView getNum9();

    @NonNull
    public abstract TextView getAdd();

    @NonNull
    public abstract TextView getSub();

    @NonNull
    public abstract TextView getMulti();

    @NonNull
    public abstract TextView getDivide();

    @NonNull
    public abstract TextView getPoint();

    @NonNull
    public abstract TextView getEqualExpressionView();

    @NonNull
    public abstract View getDel();

    @NonNull
    public abstract TextView getFuncView();

    /**
     * May be null; initView and onClickCallback both handle a page with no change key.
     */
    @Nullable
    public abstract View getChange();

    @NonNull
    public abstract TextView getEqualSign();

    /**
     * May be null, in which case equal records no history.
     */
    @Nullable
    public abstract TextView getHistoryView();
}
