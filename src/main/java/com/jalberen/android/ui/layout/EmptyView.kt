/*
 * Draws an empty-state placeholder as a vertical stack inside a ConstraintLayout: a tinted icon, a
 * bold centred title, a muted subtitle and, if enabled, a bottom image. The icon's bottom edge is
 * pinned to a guideline, and each later element is linked to the bottom of the one above it. A
 * taller icon or longer title therefore pushes only the elements beneath it. A preview renders the
 * view with the accounts list strings.
 */
package com.jalberen.android.ui.layout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalberen.android.ui.R
import com.jalberen.android.ui.theme.AppStyle

/**
 * titleRes must be passed even when overrideTitle is set; in that case it is never resolved. The
 * showBottomImage default is read from the AppStyle flags each time the function is called without
 * that argument.
 */
@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @DrawableRes imageRes: Int = R.drawable.decor_empty0,
    @DrawableRes bottomImageRes: Int = R.drawable.logo_full,
    overrideTitle: String? = null,
    showBottomImage: Boolean = AppStyle.flags.visible.emptyBottomImage,
) {
    // The guideline fraction is taken from this layout's own height, which fillMaxHeight sets to
    // the incoming maximum. In a 1000 dp tall parent, the guide sits 650 dp from the top.
    ConstraintLayout(
        modifier = modifier
            .background(Color.Transparent)
            .fillMaxHeight()
    ) {
        val (image, bottomImage, title, subtitle) = createRefs()
        // The image sits above this guideline, the texts follow below it
        val guide = createGuidelineFromTop(0.65f)

        Icon(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.constrainAs(image) {
                // Only the bottom edge is linked, so a bigger drawable grows upward and leaves the
                // texts below it where they are.
                bottom.linkTo(guide)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            tint = AppStyle.appColors.onBackdrop
        )

        // Any non-null overrideTitle is shown instead of the resource text, including an empty
        // string.
        Text(
            overrideTitle ?: stringResource(titleRes),
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 40.dp)
                .constrainAs(title) {
                    top.linkTo(image.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = MaterialTheme.typography.h6.copy(
                color = AppStyle.appColors.onBackdrop,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        Text(
            stringResource(subtitleRes),
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 40.dp)
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            style = MaterialTheme.typography.body1.copy(
                color = AppStyle.appColors.backdropMuted,
                textAlign = TextAlign.Center
            )
        )

        // When this is false, the subtitle is the last element, and the bottomImage reference is
        // created but never constrained.
        if (showBottomImage) {
            Image(
                painter = painterResource(bottomImageRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 40.dp)
                    .constrainAs(bottomImage) {
                        top.linkTo(subtitle.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        }
    }
}

@Preview
@Composable
fun EmptyViewPreview() {
    PreviewContainer {
        EmptyView(titleRes = R.string.accounts_empty_list_title, subtitleRes = R.string.accounts_empty_list_subtitle)
    }
}
