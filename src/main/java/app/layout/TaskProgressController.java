package app.layout;

import android.view.View;

import app.math.FieldPolynomial;
import app.math.FiniteField;

import com.google.android.play.core.assetpacks.g0_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ZoomListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar;

import java.io.Serializable;

public final class TaskProgressController implements ZoomListener {
    public Object loadingView;
    public Object progressBar;
    public Object contentView;
    public Object dialog;

    // Builds the squaring matrix over the field and inverts it by Gauss-Jordan elimination.
    public TaskProgressController(FiniteField finiteField, FieldPolynomial polynomial) {
        this.progressBar = finiteField;
        this.contentView = polynomial;
        int n = polynomial.getDegree();
        this.loadingView = new FieldPolynomial[n];
        FiniteField field = (FiniteField) this.progressBar;
        for (int i = 0; i < n >> 1; i++) {
            int[] iArr = new int[(i << 1) + 1];
            iArr[i << 1] = 1;
            ((FieldPolynomial[]) this.loadingView)[i] = new FieldPolynomial(
                    field,
                    iArr);
        }
        // Upper rows: x^(2i) reduced modulo the polynomial
        for (int i = n >> 1; i < n; i++) {
            int[] iArr2 = new int[(i << 1) + 1];
            iArr2[i << 1] = 1;
            FieldPolynomial monomial = new FieldPolynomial(
                    field,
                    iArr2);
            int[] dividend = monomial.coefficients;
            int[] divisor = polynomial.coefficients;
            int divisorDegree = FieldPolynomial.degreeOf(divisor);
            if (divisorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int length = dividend.length;
            int[] remainder = new int[length];
            int leadIndex = FieldPolynomial.degreeOf(divisor);
            int leadInverse = field.inverse(leadIndex == -1 ? 0 : divisor[leadIndex]);
            System.arraycopy(dividend, 0, remainder, 0, length);
            while (divisorDegree <= FieldPolynomial.degreeOf(remainder)) {
                int remainderDegree = FieldPolynomial.degreeOf(remainder);
                int factor = g0_2.z(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadInverse, field.fieldPolynomial);
                int shift = FieldPolynomial.degreeOf(remainder) - divisorDegree;
                int shiftedDegree = FieldPolynomial.degreeOf(divisor);
                int[] shifted;
                if (shiftedDegree == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[shiftedDegree + shift + 1];
                    System.arraycopy(divisor, 0, shifted, shift, shiftedDegree + 1);
                }
                remainder = monomial.addCoefficients(monomial.multiplyWithElement(factor, shifted), remainder);
            }
            ((FieldPolynomial[]) this.loadingView)[i] = new FieldPolynomial(field, remainder);
        }
        int n2 = ((FieldPolynomial) this.contentView).getDegree();
        FieldPolynomial[] array = new FieldPolynomial[n2];
        for (int i2 = n2 - 1; i2 >= 0; i2--) {
            FieldPolynomial source = ((FieldPolynomial[]) this.loadingView)[i2];
            FieldPolynomial copy = new FieldPolynomial();
            copy.field = source.field;
            copy.degree = source.degree;
            int[] coefficients = source.coefficients;
            int[] copied = new int[coefficients.length];
            System.arraycopy(coefficients, 0, copied, 0, coefficients.length);
            copy.coefficients = copied;
            array[i2] = copy;
        }
        this.dialog = new FieldPolynomial[n2];
        for (int j = n2 - 1; j >= 0; j--) {
            FieldPolynomial unit = new FieldPolynomial();
            unit.field = field;
            unit.degree = j;
            unit.coefficients = new int[j + 1];
            unit.coefficients[j] = 1;
            ((FieldPolynomial[]) this.dialog)[j] = unit;
        }
        for (int k = 0; k < n2; k++) {
            if (array[k].getCoefficient(k) == 0) {
                int n4 = 0;
                for (int l = k + 1; l < n2; l++) {
                    if (array[l].getCoefficient(k) != 0) {
                        FieldPolynomial rowSwap = array[k];
                        array[k] = array[l];
                        array[l] = rowSwap;
                        FieldPolynomial inverseSwap = ((FieldPolynomial[]) this.dialog)[k];
                        ((FieldPolynomial[]) this.dialog)[k] = ((FieldPolynomial[]) this.dialog)[l];
                        ((FieldPolynomial[]) this.dialog)[l] = inverseSwap;
                        n4 = 1;
                        l = n2;
                    }
                }
                if (n4 == 0) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            int n5 = field.inverse(array[k].getCoefficient(k));
            FieldPolynomial pivot = array[k];
            if (!pivot.field.isElement(n5)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivot.coefficients = pivot.multiplyWithElement(n5, pivot.coefficients);
            pivot.updateDegree();
            FieldPolynomial pivotInverse = ((FieldPolynomial[]) this.dialog)[k];
            if (!pivotInverse.field.isElement(n5)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotInverse.coefficients = pivotInverse.multiplyWithElement(n5, pivotInverse.coefficients);
            pivotInverse.updateDegree();
            for (int n6 = 0; n6 < n2; n6++) {
                if (n6 != k) {
                    int d = array[n6].getCoefficient(k);
                    if (d != 0) {
                        FieldPolynomial source = array[k];
                        FiniteField sourceField = source.field;
                        if (!sourceField.isElement(d)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        FieldPolynomial multiply = new FieldPolynomial(sourceField, source.multiplyWithElement(d, source.coefficients));
                        FieldPolynomial inverseSource = ((FieldPolynomial[]) this.dialog)[k];
                        FiniteField inverseField = inverseSource.field;
                        if (!inverseField.isElement(d)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        FieldPolynomial multiply2 = new FieldPolynomial(inverseField, inverseSource.multiplyWithElement(d, inverseSource.coefficients));
                        FieldPolynomial target = array[n6];
                        target.coefficients = target.addCoefficients(target.coefficients, multiply.coefficients);
                        target.updateDegree();
                        FieldPolynomial inverseTarget = ((FieldPolynomial[]) this.dialog)[n6];
                        inverseTarget.coefficients = inverseTarget.addCoefficients(inverseTarget.coefficients, multiply2.coefficients);
                        inverseTarget.updateDegree();
                    }
                }
            }
        }
    }

    public TaskProgressController(String commonLM, String result, Serializable image, Object image2) {
        this.loadingView = commonLM;
        this.progressBar = result;
        this.contentView = image;
        this.dialog = image2;
    }

    public TaskProgressController() {
    }

    @Override
    public void onZoomStart() {
        ((View) contentView).setVisibility(View.VISIBLE);
        ((MyProgressBar) progressBar).setVisibility(View.INVISIBLE);
        ((View)loadingView).setVisibility(View.GONE);
        ((PdfSaveDialog) dialog).dismiss();
    }

    @Override
    public void onZoomEnd() {
        ((View) contentView).setVisibility(View.VISIBLE);
        ((MyProgressBar) progressBar).setVisibility(View.INVISIBLE);
        ((View)loadingView).setVisibility(View.GONE);
        ((PdfSaveDialog) dialog).dismiss();
    }

    @Override
    public void onZoomChanged(float zoomAmount) {
        ((MyProgressBar) progressBar).setCurrentProgress(zoomAmount);
    }
}
