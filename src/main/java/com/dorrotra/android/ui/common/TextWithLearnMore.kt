/*
 * Appends a tappable "Learn more" link to a given annotated text and shows both as one body text.
 * The link label comes from a string resource, and only that appended span carries the link and
 * its underlined primary-colour style, while the caller's text keeps its own spans.
 */
package com.dorrotra.android.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import com.dorrotra.android.R as AppR

/** [textAnnotatedString] followed by a "Learn more" link that opens [learnMoreLink] in the browser. */
@Composable
fun TextWithLearnMore(textAnnotatedString: AnnotatedString, learnMoreLink: String, modifier: Modifier = Modifier) {
    val learnMore = stringResource(AppR.string.label_learn_more)
    val linkStyle = SpanStyle(color = colorsScheme().primary, textDecoration = TextDecoration.Underline)
    Text(
        text = buildAnnotatedString {
            append(textAnnotatedString)
            append(" ")
            // LinkAnnotation.Url lets Text open the URL through the platform URI handler when
            // tapped, so no click handler is needed here.
            withLink(LinkAnnotation.Url(learnMoreLink, TextLinkStyles(linkStyle))) { append(learnMore) }
        },
        style = typography().body01,
        modifier = modifier
    )
}
