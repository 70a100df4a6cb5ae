package app.card;

import app.background.AppUtils;

import Z4.ShapeAppearanceModel;
import Z4.d_2;
import Z4.g_2;
import Z4.j_2;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class MaterialCardHelper {
    public static final double COS_45_DEG = Math.cos(Math.toRadians(45.0d));
    public int checkedIconMargin;
    public int checkedIconSize;
    public ColorStateList checkedIconTint;
    public final MaterialCardView cardView;
    public ColorStateList rippleColor;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public Drawable checkedIcon;
    public ShapeAppearanceModel shapeAppearanceModel;
    public RippleDrawable rippleDrawable;
    public final g_2 cardBackground;
    public final g_2 foregroundContent;
    public Drawable foregroundDrawable;
    public LayerDrawable clickableForeground;
    public g_2 rippleShape;
    public boolean foregroundSet;
    public final Rect contentPadding = new Rect();
    public boolean backgroundLocked = false;

    // How far a corner of the given treatment and size reaches into the content area.
    public static float getCornerEdgeOffset(AppUtils appUtils, float f) {
        if (appUtils instanceof j_2) {
            return (float) ((1.0d - COS_45_DEG) * f);
        }
        if (appUtils instanceof d_2) {
            return f / 2.0f;
        }
        return 0.0f;
    }

    public final float getMaxCornerPadding() {
        AppUtils appUtils = this.shapeAppearanceModel.a;
        g_2 elevationDrawable = this.cardBackground;
        return Math.max(Math.max(getCornerEdgeOffset(appUtils, elevationDrawable.i()), getCornerEdgeOffset(this.shapeAppearanceModel.b, elevationDrawable.a.a.f.a(elevationDrawable.g()))), Math.max(getCornerEdgeOffset(this.shapeAppearanceModel.c, elevationDrawable.a.a.g.a(elevationDrawable.g())), getCornerEdgeOffset(this.shapeAppearanceModel.d, elevationDrawable.a.a.h.a(elevationDrawable.g()))));
    }

    public final LayerDrawable buildLayers() {
        if (this.rippleDrawable == null) {
            this.rippleShape = new g_2(this.shapeAppearanceModel);
            ColorStateList colorStateList = this.rippleColor;
            this.rippleDrawable = new RippleDrawable(colorStateList, null, this.rippleShape);
        }
        if (this.clickableForeground == null) {
            Drawable[] drawableArr = {this.rippleDrawable, this.foregroundContent, this.checkedIcon};
            this.clickableForeground = new LayerDrawable(drawableArr);
            this.clickableForeground.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.clickableForeground;
    }

    public final UnconstrainedInsetDrawable wrapInInset(Drawable drawable) {
        int i = 0;
        int iCeil;
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.getUseCompatPadding()) {
            iCeil = (int) Math.ceil((shouldAddCornerPadding() ? getMaxCornerPadding() : 0.0f) + (1.5f * materialCardView.getMaxCardElevation()));
            i = (int) Math.ceil((shouldAddCornerPadding() ? getMaxCornerPadding() : 0.0f) + materialCardView.getMaxCardElevation());
        } else {
            iCeil = 0;
        }
        return new UnconstrainedInsetDrawable(drawable, i, iCeil, i, iCeil);
    }

    public final void setCheckedIcon(Drawable drawable) {
        int i = 0;
        this.checkedIcon = drawable;
        if (drawable != null) {
            Drawable drawableMutate = drawable.mutate();
            this.checkedIcon = drawableMutate;
            K.a_2.b_2.h(drawableMutate, this.checkedIconTint);
            boolean z = this.cardView.j;
            Drawable drawable2 = this.checkedIcon;
            if (drawable2 != null) {
                if (z) {
                    i = 255;
                }
                drawable2.setAlpha(i);
            }
        }
        LayerDrawable layerDrawable = this.clickableForeground;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        g_2 elevationDrawable = this.cardBackground;
        elevationDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        elevationDrawable.v = !elevationDrawable.l();
        g_2 elevationDrawable2 = this.foregroundContent;
        if (elevationDrawable2 != null) {
            elevationDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        g_2 elevationDrawable3 = this.rippleShape;
        if (elevationDrawable3 != null) {
            elevationDrawable3.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final boolean shouldAddCornerPadding() {
        MaterialCardView materialCardView = this.cardView;
        return materialCardView.getPreventCornerOverlap() && this.cardBackground.l() && materialCardView.getUseCompatPadding();
    }

    public final void updateContentPadding() {
        MaterialCardView materialCardView = this.cardView;
        boolean zIsRoundRect = materialCardView.getPreventCornerOverlap() && !this.cardBackground.l();
        int maxCornerPadding = (int) ((zIsRoundRect || shouldAddCornerPadding() ? getMaxCornerPadding() : 0.0f) - ((materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()) ? (float) ((1.0d - COS_45_DEG) * materialCardView.getCardViewRadius()) : 0.0f));
        Rect rect = this.contentPadding;
        int i = rect.left + maxCornerPadding;
        int i2 = rect.top + maxCornerPadding;
        int i3 = rect.right + maxCornerPadding;
        int i4 = rect.bottom + maxCornerPadding;
        Rect rect2 = materialCardView.c;
        rect2.set(i, i2, i3, i4);
        CardView.g.A(materialCardView.e);
    }

    public final void refreshBackground() {
        boolean z = this.backgroundLocked;
        MaterialCardView materialCardView = this.cardView;
        if (!z) {
            materialCardView.setBackgroundInternal(wrapInInset(this.cardBackground));
        }
        materialCardView.setForeground(wrapInInset(this.foregroundDrawable));
    }

    public MaterialCardHelper(MaterialCardView materialCardView, AttributeSet attributeSet, int i) {
        this.cardView = materialCardView;
        g_2 elevationDrawable = new g_2(materialCardView.getContext(), attributeSet, i, 2131952618);
        this.cardBackground = elevationDrawable;
        elevationDrawable.k(materialCardView.getContext());
        elevationDrawable.q();
        ShapeAppearanceModel.Builder builderToBuilder = elevationDrawable.a.a.f();
        TypedArray typedArrayObtainStyledAttributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, z4.a_2.h, i, 2131951925);
        if (typedArrayObtainStyledAttributes.hasValue(3)) {
            builderToBuilder.c(typedArrayObtainStyledAttributes.getDimension(3, 0.0f));
        }
        this.foregroundContent = new g_2();
        setShapeAppearance(builderToBuilder.a());
        typedArrayObtainStyledAttributes.recycle();
    }
}
