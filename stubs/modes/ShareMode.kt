// Stand-in for the sharing SDK's minified dialog feature type: a feature a share dialog needs for a kind of content.
package modes

interface ShareMode
