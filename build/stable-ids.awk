# Turns committed R classes into aapt2 --stable-ids lines, "app:type/name = 0x7f......"; every
# library's resource sits in the app's package of the linked table.
# A style named in capitals (AppTheme.NoActionBar) has dots where R has underscores; the app's own
# lower-case styles (title_large) keep theirs.
/static final class/ { type = $5 }
/static final int [A-Za-z_0-9]+ = / && type != "styleable" {
    name = $5; value = $7; sub(/;/, "", value)
    if (value !~ /^0x/) value = sprintf("0x%08x", value)
    if (type == "style" && name ~ /^[A-Z]/) gsub(/_/, ".", name)
    print app ":" type "/" name " = " value
}
